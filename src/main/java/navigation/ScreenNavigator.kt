package navigation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cylara.auth.R

/** Closes the auth screens shown in the activity's navigation host; with no host, closes the activity. */
object ScreenNavigator {
    fun close(activity: Activity) {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment as? NavHostFragment
        if (host == null || !host.navController.popBackStack(R.id.nav_auth, true)) activity.finish()
    }
}
