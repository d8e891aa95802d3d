/*
 * Pairs a title with a minimum value and a play value.
 */
package app.player

data class Quantile(
    val title: String, // عنوان
    val minValue: Int,
    val playValue: Int
)
