/*
 * Adapts Application.ActivityLifecycleCallbacks to a single lambda, so a caller reacts only when
 * an activity is created and need not implement the rest of the interface.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Proxy for Application.ActivityLifecycleCallbacks.
 *
 * @param [callback] called on onActivityCreated callback.
 */
internal class ActivityCallbacksAdapter(private val callback: (Activity) -> Unit) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback.invoke(activity)
    }

    /**
     * Left empty: started, resumed, paused, stopped, save-state and destroyed events do nothing
     * here.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
