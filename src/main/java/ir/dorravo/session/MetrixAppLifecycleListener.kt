/*
 * Exposes the Lifecycle relays for activity pause, creation and resume, and from construction on
 * subscribes to resumes to record a funnel of activity ids. An id is appended, and
 * serverConfig.checkConfigStatus() called, only when the funnel is empty or the id differs from
 * its last entry.
 */
package ir.dorravo.session

import android.app.Activity
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.rx.Relay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.lifecycle.Lifecycle

class MetrixAppLifecycleListener(private val lifecycle: Lifecycle, private val serverConfig: ServerConfig) {

    var activityFunnel: MutableList<String> = mutableListOf()

    init {
        onActivityResumed()
            .filter {
                // Example: resumes A, A, B, A leave the funnel as [A, B, A] and check config three
                // times.
                activityFunnel.isEmpty() || !isSameActivityAsLast(it)
            }.justDo {
                updateFunnel(it)
                serverConfig.checkConfigStatus()
            }
    }

    fun onActivityPaused(): Relay<String> = lifecycle.onActivityPaused()

    fun onActivityCreated(): Relay<Activity> = lifecycle.onActivityCreated()

    fun onActivityResumed(): Relay<String> = lifecycle.onActivityResumed()

    private fun isSameActivityAsLast(activityId: String): Boolean {
        return activityFunnel.lastOrNull() == activityId
    }

    private fun updateFunnel(activity: String) {
        activityFunnel.add(activity)
    }
}
