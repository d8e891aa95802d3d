/*
 * Every field has a default, so WatchTime() gives a blank instance with isEmpty false.
 */
package app.watchtime

data class WatchTime(
	val id: String = "",
	val description: String = "",
	val durationToWin: String = "",
	val title: String = "",
	val price: String = "",
	val rules: String = "",
	val isEmpty: Boolean = false
)
