/*
 * Groups four string fields for a trailer, each defaulting to empty.
 */
package ir.telnetro.netcore.data

public data class Trailer(
    val id: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val formattedTime: String = ""
)
