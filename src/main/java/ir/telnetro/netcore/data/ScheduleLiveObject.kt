/*
 * Mutable record whose beginTime and endTime are required, while name, days and mediaId may be
 * null.
 */
package ir.telnetro.netcore.data

data class ScheduleLiveObject(
        var beginTime: String,
        var endTime: String,
        var name : String? = null,
        var days: String?,
        var mediaId:String?
    ) : MainModel()
