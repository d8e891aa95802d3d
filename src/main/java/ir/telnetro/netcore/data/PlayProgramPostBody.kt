/*
 * Bundles media, program and channel IDs, each defaulting to an empty string.
 */
package ir.telnetro.netcore.data

data class PlayProgramPostBody(
    val mediaId: String = "",
    val programId: String = "",
    val channel_id: String = ""
)
