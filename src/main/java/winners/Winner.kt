/*
 * Holds a winner entry as its msisdn and title strings.
 */
package winners

data class Winner(
    val msisdn: String,
    val title: String
)
