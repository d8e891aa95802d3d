/*
 * Carries a comment's text with its channel and device ids.
 */
package ir.telnetro.netcore.data

data class LiveCommentBody(
    val comment: String,
    val channel_id: String,
    val device_id: String
) :
    MainModel()
