/*
 * Wraps a single success flag as a MainModel.
 */
package ir.telnetro.netcore.data

data class LoginModel(
    val success: Boolean
) : MainModel()
