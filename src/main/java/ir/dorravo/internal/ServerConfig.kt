package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.TimeUnit

/**
 * The analytics server's address and the SDK's limits. The address is a setting: the system
 * property dorravo.baseUrl, or Metrix.setBaseUrl; while none is set, events stay queued.
 */
class ServerConfig {
    class Config(
        val maxEventAttributesCount: Int = 50,
        val maxEventAttributesLength: Int = 512,
        val sessionEndThreshold: Time = Time(30, TimeUnit.SECONDS),
        val eventsPostThrottleTime: Time = Time(2, TimeUnit.SECONDS)
    )

    var config = Config()

    var baseUrl: String? = System.getProperty(BASE_URL_PROPERTY)

    fun checkConfigStatus() {}

    companion object {
        const val BASE_URL_PROPERTY = "dorravo.baseUrl"
    }
}
