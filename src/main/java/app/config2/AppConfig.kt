package app.config2

/**
 * The base of the app's own screen links (deep links matched by the navigation graphs).
 */
object AppConfig {
    fun getBaseUrl(): String = "cylara:/"
}
