package config

/**
 * App settings read by the push service: the page a push without a deep link opens. The URL is a
 * setting (system property cylara.push.fallbackUrl), defaulting to the product's home page.
 */
class AppConfig private constructor() {
    fun getFallbackUrl(): String = System.getProperty("cylara.push.fallbackUrl") ?: "https://www.tv-portal.example/home"

    companion object {
        val instance = AppConfig()
    }
}
