/*
 * Holds track strings, all empty by default; only hls can be reassigned later.
 */
package ir.telnetro.netcore.data

data class Track(
    val id: String = "",
    val title: String = "",
    val formmatedDuration: String = "",
    var hls: String = ""
)
