/*
 * Tracks a user session as a persisted list of visited activities, driven by the resume and pause
 * streams of the app lifecycle listener. initializeSessionFlow must run first, since it wires the
 * debounce relay and subscribes to both streams. A resume starts a session, appends an activity or
 * restarts the current one's timer, and a pause adds the elapsed time to the last activity. Pauses
 * schedule a delayed unique WorkManager job and resumes cancel it. endSession reports the flow
 * with the stored pause time and then resets the shared state.
 */
package ir.dorravo.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.messaging.EventCourier
import java.util.concurrent.TimeUnit

internal class SessionProvider(
    private val eventCourier: EventCourier,
    private val serverConfig: ServerConfig,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    private val sessionIdProvider: SessionIdProvider,
    private val context: Context,
    private val lastSessionHolder: LastSessionHolder,
    metrixStorage: MetrixStorage
) {
    /**
     * Cleared by endSession, so an empty list means no session is in progress and the next resume
     * opens a new one.
     */
    private val sessionFlow = metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)
    /**
     * Persisted and cleared right after the first newSession event, so only one session ever
     * reports true.
     */
    private var firstSession by metrixStorage.storedBoolean("is_first_session", true)

    // Uses this to trigger 'session has ended' event.
    private val sessionStateDebounce = BehaviorRelay<Boolean>()
    /**
     * Defaults to zero milliseconds and is set on both pause and resume, so it holds the latest of
     * either; endSession reports it and stores it as the last session time.
     */
    private var activityPauseTime: Time by metrixStorage.storedObject(
        "activity_pause_time",
        Time(0, TimeUnit.MILLISECONDS), Time::class.java
    )

    private fun activityPaused() {
        activityPauseTime = now()
        // A false value makes the listener in registerEndSessionListener schedule session-end
        // detection.
        sessionStateDebounce.accept(false)
    }

    private fun activityResumed() {
        activityPauseTime = now()
        sessionStateDebounce.accept(true)
    }

    private fun addNewSessionActivity(activityName: String) {
        // Duration starts at 0 and grows only in updateActivityDuration.
        val sessionActivity = SessionActivity(activityName, now(), now(), 0)
        sessionFlow.add(sessionActivity)
        Mlog.trace("Session", "Added a new activity to session", "Session" to sessionFlow)
    }

    private fun onNewSession() {
        // Session info is renewed before the event is sent, and firstSession is cleared only
        // afterwards, so the event sees the old flag.
        sessionIdProvider.renewSessionInfo()
        eventCourier.newSession(firstSession)
        firstSession = false
    }

    private fun registerEndSessionListener() {
        // Pauses (false) schedule the detector and resumes (true) cancel it by the same unique
        // work name.
        sessionStateDebounce
            .filter { !it }
            .justDo {
                scheduleSessionEndDetectionTask()
            }

        sessionStateDebounce
            .filter { it }
            .justDo {
                WorkManager.getInstance(context).cancelUniqueWork("metrix_session_end_detector")
            }
    }

    private fun scheduleSessionEndDetectionTask() {
        // With a threshold of 30 seconds, the job runs 30,000 ms after the last pause unless a
        // resume cancels it first; REPLACE restarts the countdown on each pause instead of
        // stacking jobs.
        val workRequest = OneTimeWorkRequestBuilder<SessionEndDetectorTask>()
            .addTag("metrix_session_end_detector")
            .addTag("metrix")
            .addTag("SessionNumber: ${sessionIdProvider.sessionNumber}")
            .setInitialDelay(serverConfig.config.sessionEndThreshold.toMillis(), TimeUnit.MILLISECONDS)
            .build()
        WorkManager
            .getInstance(context)
            .beginUniqueWork("metrix_session_end_detector", ExistingWorkPolicy.REPLACE, workRequest)
            .enqueue()
    }

    private fun sendSessionStopEvent() {
        eventCourier.sessionStopped(sessionFlow, activityPauseTime)
    }

    private fun updateActivityDuration(activityName: String) {
        // A pause must follow a resume of the same activity; otherwise the thrown
        // SessionException's data is added to the pause error log.
        if (sessionFlow.isEmpty()) {
            throw SessionException(
                "SessionFlow is empty",
                "Activity Name" to activityName
            )
        }
        if (sessionFlow.last().name != activityName) {
            throw SessionException(
                "Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to sessionFlow.last()!!.name,
            )
        }
        sessionFlow.last()?.let {
            // Resumed at 10,000 ms and paused at 14,500 ms adds 4,500 ms; because a resume of the
            // same activity resets startTime, each visible span is added once.
            it.duration += now().minus(sessionFlow.last()!!.startTime).toMillis()
            // save is called after the element is changed in place.
            sessionFlow.save()
        }
    }

    /**
     *  Used to indicate session flow activities and update session flow
     */
    private fun updateSessionFlow(activityName: String) {
        // The cases are checked in order, so the empty check guards the calls to last() below.
        when {
            sessionFlow.isEmpty() -> {
                addNewSessionActivity(activityName)
                onNewSession()
            }
            // A different activity is appended, so the flow is an ordered sequence that can hold
            // the same name more than once.
            sessionFlow.last()?.name != activityName -> addNewSessionActivity(activityName)
            sessionFlow.last()?.name == activityName -> {
                sessionFlow.last()?.let {
                    // Same activity resumed again, so only the new visible span will be measured
                    // at the next pause.
                    it.startTime = now()
                    sessionFlow.save()
                }
            }
        }
    }

    fun endSession() {
        Mlog.info(
            "Session", "User session ended",
            "Id" to sessionIdProvider.sessionId,
            "Session Number" to sessionIdProvider.sessionNumber,
            "Flow" to sessionFlow
        )
        // The stop event gets the flow list itself, so it must be sent before the list is cleared.
        sendSessionStopEvent()
        sessionFlow.clear()
        appLifecycleListener.activityFunnel.clear()
        sessionIdProvider.dirtySessionInfo = true
        lastSessionHolder.lastSession = activityPauseTime
    }

    fun initializeSessionFlow() {
        registerEndSessionListener()
        appLifecycleListener.onActivityResumed().subscribe(
            { onError ->
                Mlog.error(
                    "Session", "Error trying to update session flow on activity resume", onError,
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber
                )
                // Even when the update fails, the resume is still signalled, so pending end
                // detection is cancelled.
                activityResumed()
            }) { activityName ->
            updateSessionFlow(activityName)
            Mlog.info(
                "Session", "SessionFlow was updated due to activity resume",
                "Session Id" to sessionIdProvider.sessionId,
                "Session Number" to sessionIdProvider.sessionNumber,
                "Last Activity" to sessionFlow.last()!!
            )
            activityResumed()
        }
        appLifecycleListener.onActivityPaused().subscribe(
            { onError ->
                Mlog.error(
                    "Session",
                    "Error trying to update activity duration in sessionFlow", onError,
                    *mutableListOf<Pair<String, Any>>().apply {
                        add("Session Id" to sessionIdProvider.sessionId)
                        add("Session Number" to sessionIdProvider.sessionNumber)
                        addAll((onError as? SessionException)?.data ?: emptyArray())
                    }.toTypedArray()
                )
                // A failed duration update still counts as a pause and schedules end detection.
                activityPaused()
            }) { activityName ->
            updateActivityDuration(activityName)
            Mlog.trace(
                "Session",
                "Activity duration was updated in the sessionFlow",
                "Session Id" to sessionIdProvider.sessionId,
                "Session Number" to sessionIdProvider.sessionNumber,
                "Activity" to sessionFlow.last()!!.name,
                "Duration" to sessionFlow.last()!!.duration,
            )
            activityPaused()
        }
    }
}
