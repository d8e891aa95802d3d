/*
 * Pairs a required string id with a password that may be null.
 */
package ir.telnetro.netcore.data

data class ProfileSwitchBody(
    val id: String,
    val password: String?,
)
