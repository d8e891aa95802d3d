package navigation

import android.app.Activity

/** Closes the screen's activity, as its back button does. */
object ScreenNavigator {
    fun close(activity: Activity) {
        activity.finish()
    }
}
