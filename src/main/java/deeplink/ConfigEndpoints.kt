package deeplink

import app.config2.AppConfig

/** The discovery home's profile button: the user's settings. */
object ConfigEndpoints {
    fun serviceUrl() = AppConfig.baseUrl + "/user/setting"
}
