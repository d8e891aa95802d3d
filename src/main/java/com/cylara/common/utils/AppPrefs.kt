package com.cylara.common.utils

import android.content.Context
import android.view.View
import com.cylara.core.helper.network.AppPreferences
import com.google.android.material.snackbar.Snackbar

/** The older screens' view of the saved session, on the app's preferences. */
object AppPrefs {

    fun getToken(context: Context): String? =
        AppPreferences.preferences?.getString(AppPreferences.token, "")

    // A developer build's server address, set once on ActSetIP.
    fun isIpSet(context: Context): Boolean =
        !AppPreferences.preferences?.getString(AppPreferences.debugEndPoint, "").isNullOrEmpty()

    fun showMessage(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }
}
