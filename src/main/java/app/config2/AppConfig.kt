package app.config2

/**
 * Where the app's own links start: every screen's deep link in res/navigation/nav_main.xml is
 * baseUrl followed by its path, "cylara://<feature>/<screen>" (baseUrl + "/vod/detail/1").
 */
object AppConfig {
    val baseUrl: String = "cylara:/"

    /** Links that open the app from outside (maps, push fallbacks) start here too. */
    val mapBaseUrl: String = baseUrl

    val instance: AppConfig get() = this

    fun getFallbackUrl(): String = baseUrl
}
