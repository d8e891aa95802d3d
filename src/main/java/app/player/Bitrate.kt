/*
 * Holds one bitrate choice: display title, numeric value and selection flag.
 */
package app.player

data class Bitrate(
    var title: String,
    val value: Int,
    val isSelected: Boolean = false
)
