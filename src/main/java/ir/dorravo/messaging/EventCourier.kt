/*
 * Turns session starts and stops, revenue, custom events, push tokens and deeplink re-attribution
 * into event objects and passes them to the post office. Each event gets a freshly generated id, a
 * timestamp and the current network type name, and all but system events also get the current
 * session id and number. Session events go with IMMEDIATE priority, the rest with WHENEVER. Custom
 * events and global user attributes are first checked against count and byte-length limits read
 * from the server config at each call, and are dropped with a warning when they fail.
 */
package ir.dorravo.messaging

import android.util.Log

import ir.dorravo.UserConfiguration
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.session.LastSessionHolder
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.NetworkInfoHelper

/**
 * Keeps no mutable state of its own, so session ids, limits and network type always reflect the
 * injected objects at call time.
 */
class EventCourier(
    private val postOffice: PostOffice,
    private val sessionIdProvider: SessionIdProvider,
    private val serverConfig: ServerConfig,
    private val userConfiguration: UserConfiguration,
    private val lastSessionHolder: LastSessionHolder,
    private val networkInfoHelper: NetworkInfoHelper
) {

    companion object {
        /**
         * Keys used in the data maps of the re-attribution and push-token system events.
         */
        private const val LAST_SESSION_KEY = "last_session"
        private const val FCM_TOKEN_KEY = "token"
    }

    /**
     * A false isNewSession sends nothing.
     */
    fun newSession(isNewSession: Boolean) {
        if (isNewSession) {
            postOffice.sendEvent(
                SessionStartEvent(
                    id = IdGenerator.generateId(),
                    sessionId = sessionIdProvider.sessionId,
                    sessionNumber = sessionIdProvider.sessionNumber,
                    time = now(),
                    priority = SendPriority.IMMEDIATE,
                    internetType = networkInfoHelper.networkType.name
                )
            )
        }
    }

    /**
     * Stamps the event with the supplied stopTime rather than now, lists activity names in order
     * and sums their durations; for example, activities lasting 1000 and 2500 give 3500. An empty
     * flow gives an empty screen list and a zero duration.
     */
    fun sessionStopped(
        sessionFlow: List<SessionActivity>,
        stopTime: Time
    ) = postOffice.sendEvent(
        SessionStopEvent(
            id = IdGenerator.generateId(),
            sessionId = sessionIdProvider.sessionId,
            sessionNumber = sessionIdProvider.sessionNumber,
            time = stopTime,
            priority = SendPriority.IMMEDIATE,
            screenFlow = sessionFlow.map { it.name },
            duration = sessionFlow.map { it.duration }.sum(),
            internetType = networkInfoHelper.networkType.name
        )
    )

    /**
     * Currency falls back to IRR when omitted; a null orderId is logged and sent unchanged.
     */
    fun newRevenue(
        slug: String,
        revenue: Double,
        currency: RevenueCurrency = RevenueCurrency.IRR,
        orderId: String?
    ) {
        Mlog.info(
            "Event", "New revenue received",
            "Slug" to slug,
            "Revenue" to revenue,
            "Currency" to currency,
            "OrderId" to orderId
        )
        postOffice.sendEvent(
            Revenue(
                id = IdGenerator.generateId(),
                sessionId = sessionIdProvider.sessionId,
                sessionNumber = sessionIdProvider.sessionNumber,
                time = now(),
                priority = SendPriority.WHENEVER,
                slug = slug,
                revenue = revenue,
                orderId = orderId,
                currency = currency,
                internetType = networkInfoHelper.networkType.name
            )
        )
    }

    fun newCustomEvent(
        name: String,
        attributes: Map<String, String>?
    ) {
        // A null attribute map is checked and sent as an empty map.
        if (checkAttributesLimits(attributes ?: mapOf())) {
            Mlog.info(
                "Event", "New custom event received",
                "Slug" to name,
                "Attributes" to attributes
            )
            // The timestamp goes in eventTime, and no metrics are attached here.
            postOffice.sendEvent(
                CustomEvent(
                    id = IdGenerator.generateId(),
                    sessionId = sessionIdProvider.sessionId,
                    sessionNumber = sessionIdProvider.sessionNumber,
                    eventTime = now(),
                    priority = SendPriority.WHENEVER,
                    slug = name,
                    attributes = attributes ?: mapOf(),
                    metrics = emptyMap(),
                    internetType = networkInfoHelper.networkType.name
                )
            )
        } else {
            // Rejected events are logged to the internal logger and to Android's log, and nothing
            // reaches the post office.
            Mlog.warn(
                "Event", "Event attributes exceed the limits. The event will be ignored",
                "EventName" to name
            )
            Log.w(
                "Metrix",
                "Event attributes exceed the Metrix limits. The event will be ignored. Event slug: $name"
            )
        }
    }

    fun pushTokenReceived(pushToken: String?) {
        // A null or empty token is ignored.
        if (!pushToken.isNullOrEmpty()) {
            postOffice.sendEvent(
                SystemEvent(
                    id = IdGenerator.generateId(),
                    time = now(),
                    priority = SendPriority.WHENEVER,
                    messageName = MetrixMessage.FCM_TOKEN,
                    data = mapOf(
                        FCM_TOKEN_KEY to pushToken
                    ),
                    internetType = networkInfoHelper.networkType.name
                )
            )
        }
    }

    /**
     * Only stores the attributes in the user configuration and sends no event; a map that fails
     * the limits is dropped whole, not trimmed.
     */
    fun setGlobalUserAttributes(attributes: Map<String, String>?) {
        if (checkAttributesLimits(attributes ?: mapOf())) {
            userConfiguration.addUserGlobalAttributes(attributes ?: emptyMap())
        } else {
            Mlog.warn(
                "Event",
                "User attributes exceed the limits. They will be ignored."
            )
            Log.w(
                "Metrix",
                "User attributes exceed the Metrix limits. They will be ignored."
            )
        }
    }

    /**
     * Rejects a map with more entries than the configured count, then requires every key and value
     * to fit the configured length in UTF-8 bytes, not characters: with a limit of 5, a
     * four-character Arabic-script key takes 8 bytes and fails. An empty map passes.
     */
    private fun checkAttributesLimits(
        attributes: Map<String, String>
    ): Boolean {
        if (attributes.size > serverConfig.config.maxEventAttributesCount) {
            return false
        }

        return attributes.all {
            it.key.toByteArray().size <= serverConfig.config.maxEventAttributesLength &&
                it.value?.toByteArray()?.size ?: 0 <= serverConfig.config.maxEventAttributesLength
        }
    }

    // Sends a re-attribution event for a token received through a deeplink
    fun callForReAttribution(token: String?) {
        if (!token.isNullOrEmpty()) {
            Mlog.info(
                "Attribution",
                "Deeplink received. Calling for reAttribution"
            )
            // The payload pairs the token with the last session's end time as a millisecond
            // string.
            postOffice.sendEvent(
                SystemEvent(
                    id = IdGenerator.generateId(),
                    time = now(),
                    priority = SendPriority.WHENEVER,
                    messageName = MetrixMessage.DEEPLINK_RE_ATTRIBUTION,
                    data = mapOf(
                        "metrix_token" to token,
                        LAST_SESSION_KEY to lastSessionHolder.lastSessionEndTime.toMillis().toString()
                    ),
                    internetType = networkInfoHelper.networkType.name
                )
            )
        }
    }
}
