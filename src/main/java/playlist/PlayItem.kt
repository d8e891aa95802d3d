package playlist

/**
 * One row of a play list: the item's id and the title shown for it.
 */
data class PlayItem(
    val id: String,
    val title: String
)
