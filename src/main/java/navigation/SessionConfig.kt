package navigation

/** Deep links of the account screens opened from the settings list (nav_auth.xml). */
object SessionConfig {
    fun changePasswordUrl(): String = "cylara://auth/change-password"

    fun removeAccountUrl(): String = "cylara://auth/remove-account"
}
