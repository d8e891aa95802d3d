/*
 * Reports a lock status, false by default, with a message, empty by default.
 */
package ir.telnetro.netcore.data

data class LockModel(
    val status: Boolean = false,
    val msg: String = ""
) : MainModel()
