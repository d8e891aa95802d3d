/*
 * Defines the event payloads that PostOffice queues and serializes. Each subclass passes its fixed
 * type name to Event, and PostOffice adds that name as a "type" property on each serialized event.
 * Every event carries an id and a SendPriority, and PostOffice uses the priority to choose between
 * posting at once and waiting for the throttle.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time

enum class SendPriority { IMMEDIATE, WHENEVER }

enum class MetrixMessage { FCM_TOKEN, DEEPLINK_RE_ATTRIBUTION }

enum class RevenueCurrency { IRR, USD, EUR }

/** An event for the analytics server; type names the kind. */
abstract class Event(val type: String) {
    abstract val id: String
    abstract val priority: SendPriority
}

/**
 * Time fields here and in the other events are written by PostOffice's Gson as plain epoch
 * milliseconds.
 */
data class SessionStartEvent(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    val time: Time,
    override val priority: SendPriority,
    val internetType: String
) : Event("sessionStart")

data class SessionStopEvent(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    val time: Time,
    override val priority: SendPriority,
    val screenFlow: List<String>,
    val duration: Long,
    val internetType: String
) : Event("sessionStop")

data class Revenue(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    val time: Time,
    override val priority: SendPriority,
    val slug: String,
    val revenue: Double,
    val orderId: String?,
    val currency: RevenueCurrency,
    val internetType: String
) : Event("revenue")

data class CustomEvent(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    val eventTime: Time,
    override val priority: SendPriority,
    val slug: String,
    val attributes: Map<String, String>,
    val metrics: Map<String, Double>,
    val internetType: String
) : Event("custom")

/**
 * Unlike the other kinds, a SystemEvent carries no session id or session number.
 */
data class SystemEvent(
    override val id: String,
    val time: Time,
    override val priority: SendPriority,
    val messageName: MetrixMessage,
    val data: Map<String, String>,
    val internetType: String
) : Event("metrixMessage")
