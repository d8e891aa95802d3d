/*
 * Holds heartbeat data: a nullable next-call interval and three nullable version strings.
 */
package app.heartbeat

data class HeartBeat(
    val nextCallInterval: Int?,
    val bookmarkVersion: String?,
    val favoriteVersion: String?,
    val lockVersion: String?
)
