package navigation

import android.app.Activity
import android.content.Intent

/** Starts the app again from its launcher screen, on a new task, and closes the current one. */
object RestartHelper {
    fun restart(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(Intent.makeRestartActivityTask(intent.component))
        activity.finishAffinity()
    }
}
