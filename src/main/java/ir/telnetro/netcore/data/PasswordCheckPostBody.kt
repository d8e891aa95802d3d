/*
 * Holds a single password string as a data class request body.
 */
package ir.telnetro.netcore.data

data class PasswordCheckPostBody(
    val password: String
)
