/*
 * Holds four nullable Int times that default to zero when a constructor argument is omitted.
 */
package ir.telnetro.netcore.data

data class RetryTime(
    val login_time: Int? = 0,
    val forget_time: Int? = 0,
    val register_time: Int? = 0,
    val purchase_time: Int? = 0
)
