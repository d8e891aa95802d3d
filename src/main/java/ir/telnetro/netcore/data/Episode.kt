/*
 * Holds one episode's fields; only hls is a var, so it alone can be replaced after construction.
 */
package ir.telnetro.netcore.data

data class Episode(
    val id: String="",
    val imageUrl: String="",
    val title: String="",
    val publishDate: String="",
    val desc: String="",
    var hls: String="",
    val isSubscribed: Boolean=false,
    val duration: Int=0
)
