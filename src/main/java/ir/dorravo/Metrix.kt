package ir.dorravo

import android.content.Context
import ir.dorravo.di.MetrixStorage_Provider
import ir.dorravo.di.ServerConfig_Provider
import ir.dorravo.messaging.EventCourier_Provider
import ir.dorravo.messaging.PostOffice_Provider
import ir.dorravo.session.SessionIdProvider_Provider

/**
 * The analytics SDK's entry point: initialize once from the Application, then report events and
 * the push token. Calls made before initialize are ignored.
 */
object Metrix {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, appId: String) {
        MetrixStorage_Provider.context = context.applicationContext
        PostOffice_Provider.get().appId = appId
        SessionIdProvider_Provider.get().renewSessionInfo()
        initialized = true
        EventCourier_Provider.get().newSession(SessionIdProvider_Provider.get().isFirstSession())
    }

    /** Points the SDK at its analytics server. */
    @JvmStatic
    fun setBaseUrl(baseUrl: String?) {
        ServerConfig_Provider.get().baseUrl = baseUrl
    }

    @JvmStatic
    fun newEvent(slug: String) = newEvent(slug, null)

    @JvmStatic
    fun newEvent(slug: String, attributes: Map<String, String>?) {
        if (initialized) EventCourier_Provider.get().newCustomEvent(slug, attributes)
    }

    @JvmStatic
    fun setPushToken(token: String?) {
        if (initialized) EventCourier_Provider.get().pushTokenReceived(token)
    }

    @JvmStatic
    fun setUserAttributes(attributes: Map<String, String>?) {
        if (initialized) EventCourier_Provider.get().setGlobalUserAttributes(attributes)
    }
}
