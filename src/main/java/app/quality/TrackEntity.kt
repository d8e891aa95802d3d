/*
 * Holds a track's display title, its index and whether it is selected.
 */
package app.quality

data class TrackEntity(
    val title: String,
    val index: Int,
    val isSelected: Boolean
)
