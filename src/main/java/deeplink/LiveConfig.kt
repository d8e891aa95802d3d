package deeplink

import app.config2.AppConfig

/** The discovery home's search button: the search screen. */
object LiveConfig {
    fun link() = AppConfig.baseUrl + "/search"
}
