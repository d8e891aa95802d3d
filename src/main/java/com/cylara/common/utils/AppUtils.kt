package com.cylara.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import com.cylara.common.player.Player
import com.cylara.common.player.PlayerManager
import com.cylara.core.helper.network.AppPreferences
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import ir.telnetro.netcore.data.ContentType
import ir.telnetro.netcore.data.AdvertisementConfig
import ir.telnetro.netcore.data.MobileAdvertisementConfig
import com.google.gson.Gson
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppUtils {

    companion object {
        private const val TAG = "AppUtils"

        fun log(message: String) {
            Log.d(TAG, message)
        }

        fun logDebug(tag: String, message: String) {
            Log.d(tag, message)
        }

        // The intro screen's cover, as the server's config saved it; empty (plain background) until then.
        fun getIntroCoverUrl(context: Context): String =
            AppPreferences.preferences?.getString("INTRO_COVER_URL", "") ?: ""

        // The signed-in user is known by the phone number saved at login; empty when signed out.
        fun getUserId(context: Context): String {
            return AppPreferences.preferences?.getString(AppPreferences.userPhoneNumber, "") ?: ""
        }

        // A new push token is kept unsynced until the app sends it to the server.
        fun setFcmToken(context: Context, token: String?) {
            AppPreferences.preferences?.saveString(AppPreferences.firebaseToken, token)
            AppPreferences.preferences?.saveBoolean(AppPreferences.isFirebaseTokenSynced, false)
        }

        fun showMessage(view: View, message: String) = AppPrefs.showMessage(view, message)

        fun showSnackbar(view: View, message: String) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }

        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

        fun logError(message: String) {
            Log.e(TAG, message)
        }

        fun formatCountdown(seconds: String) = seconds

        /** The text with its digits 0-9 written in the default locale's digits (a count-down's "02:05"). */
        fun localizeDigits(text: String): String {
            val zero = DecimalFormatSymbols.getInstance().zeroDigit
            return text.map { if (it in '0'..'9') zero + (it - '0') else it }.joinToString("")
        }

        fun convertMillis(millis: Long) = millis / 1000

        fun formatTime(seconds: Long): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

        /** A clock time (the live player's edge and position). */
        fun formatTime(date: Date): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(date)

        fun toDate(millis: Long) = Date(millis)

        /** Seconds the device clock is ahead of the server's: the config's utcTimeDiff, as the splash keeps it (none: 0). */
        fun getTimeOffset(context: Context): Long =
            AppPreferences.preferences?.getLong(AppPreferences.utcTimeDiff, 0L) ?: 0L

        fun dp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

        /** The older widgets' name for [dp]. */
        val dimension = this
        fun dpToPx(context: Context, dp: Int): Int = dp(context, dp)

        fun trackClick(context: Context, url: String) = log("advertisement click $url")

        /** The ad rules of the mobile app kept under ADVERTISEMENT_CONFIG (the older update reply's "advertisement", kept by the older splash's update presenter). */
        fun getAdvertisementConfig(context: Context): AdvertisementConfig? =
            AppPreferences.preferences?.getString(ADVERTISEMENT_CONFIG, "")?.takeIf { it.isNotEmpty() }
                ?.let { Gson().fromJson(it, MobileAdvertisementConfig::class.java)?.mobile }

        const val ADVERTISEMENT_CONFIG = "advertisement_config"

        fun createPlayer(context: Context): Player = PlayerManager.getInstance(context).player

        fun getPlayer(context: Context): Player = PlayerManager.getInstance(context).player

        fun logFirebaseEvent(analytics: FirebaseAnalytics, id: String, name: String, type: String, contentType: ContentType) {
            val params = Bundle()
            params.putString("item_id", id)
            params.putString("item_name", name)
            params.putString("content_type", type)
            params.putString("item_category", contentType.name)
            analytics.logEvent("select_content", params)
        }
    }
}
