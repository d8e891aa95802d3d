/*
 * Logout result carrying one success flag; inherits JSON serialization from MainModel.
 */
package ir.telnetro.netcore.data

data class LogoutModel(
    val success: Boolean
) : MainModel()
