/*
 * Carries the old, new and confirmation passwords, and all three are required non-null strings.
 */
package ir.telnetro.netcore.data

data class ChangePasswordBody(
    val oldPass: String,
    val newPass: String,
    val confirmPass: String
)
