/*
 * Keeps one queue guarded by its own lock and one single-threaded scheduler, so posts never
 * overlap. sendEvent adds to the queue from any thread. post runs only on the executor: it copies
 * the queue, sends the copy and removes those events after a successful reply, so events added
 * during a post wait for the next one. PostOffice_Provider holds the single instance whose appId
 * Metrix.initialize sets.
 */
package ir.dorravo.messaging

import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import ir.dorravo.UserConfiguration
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.di.Provider
import ir.dorravo.UserConfiguration_Provider
import ir.dorravo.di.ServerConfig_Provider
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Queues events and posts them in batches to the analytics server (POST {baseUrl}events with the
 * app id). IMMEDIATE events go out at once with whatever is queued; WHENEVER events wait for the
 * throttle time. Events the server did not take stay queued for the next post.
 */
class PostOffice(
    private val serverConfig: ServerConfig,
    private val userConfiguration: UserConfiguration,
    private val client: OkHttpClient = OkHttpClient()
) {
    var appId: String? = null
    private val queue = mutableListOf<Event>()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var scheduled: ScheduledFuture<*>? = null
    private val gson = GsonBuilder()
        .registerTypeAdapter(Time::class.java, JsonSerializer<Time> { t, _, _ -> JsonPrimitive(t.toMillis()) })
        .create()

    fun sendEvent(event: Event) {
        synchronized(queue) { queue.add(event) }
        if (event.priority == SendPriority.IMMEDIATE) {
            executor.execute { post() }
        } else synchronized(queue) {
            // A new timer starts only when none exists or the last one has finished (isDone is
            // also true after a cancel); while a timer is pending, further WHENEVER events just
            // join the queue.
            if (scheduled?.isDone != false) {
                scheduled = executor.schedule({ post() }, serverConfig.config.eventsPostThrottleTime.toMillis(), TimeUnit.MILLISECONDS)
            }
        }
    }

    fun queuedEvents(): List<Event> = synchronized(queue) { queue.toList() }

    private fun post() {
        // With no base URL the post stops before reading the queue, so the events stay queued for
        // a later post.
        val baseUrl = serverConfig.baseUrl ?: return
        val batch = queuedEvents()
        if (batch.isEmpty()) return
        val body = gson.toJson(
            mapOf(
                "appId" to appId,
                "userAttributes" to userConfiguration.userGlobalAttributes,
                "events" to batch.map { gson.toJsonTree(it).asJsonObject.apply { addProperty("type", it.type) } }
            )
        )
        try {
            val request = Request.Builder()
                .url(baseUrl.trimEnd('/') + "/events")
                .header("X-Application-Id", appId ?: "")
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // removeAll matches by equals, and data classes compare by value, so a queued
                    // event equal to a sent one is removed as well.
                    synchronized(queue) { queue.removeAll(batch) }
                } else {
                    Mlog.warn("Messaging", "Events were not accepted", "Status" to response.code)
                }
            }
        } catch (e: Exception) {
            // A malformed URL or a failed call leaves the batch queued. No retry is scheduled, so
            // the batch goes out with the next post that a sendEvent call starts.
            Mlog.error("Messaging", "Posting events failed", e, "Count" to batch.size)
        }
    }
}

object PostOffice_Provider : Provider<PostOffice> {
    private val instance by lazy { PostOffice(ServerConfig_Provider.get(), UserConfiguration_Provider.get()) }
    override fun get() = instance
}
