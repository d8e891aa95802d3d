/*
 * Provides a login check based on the stored TOKEN preference and a launcher that opens the
 * configured map address in another app.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.config2.AppConfig
import com.cylara.core.helper.network.AppPreferences

object AuthHelper {

    fun isLoggedIn(): Boolean {
        // A missing preferences object and an empty token both count as logged out.
        return !AppPreferences.preferences?.getString("TOKEN", "").isNullOrEmpty()
    }

    fun openMap(context: Activity) {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.mapBaseUrl + "/open"))
        val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)
        val isIntentSafe = resolveInfo.size > 0
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.overridePendingTransition(0, 0)
        // Skipped without any message when no installed activity can handle the view intent.
        if (isIntentSafe)
            context.startActivity(intent)
    }
}
