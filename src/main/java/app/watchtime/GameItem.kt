/*
 * Display model for one game entry; imageDrawableId defaults to null.
 */
package app.watchtime

data class GameItem(
	val id: Int,
	val title: String,
	val description: String,
	val image: String,
	val deepLink: String?,
	val imageDrawableId: Int? = null
)
