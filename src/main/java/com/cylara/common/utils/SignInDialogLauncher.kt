/*
 * Guards an action behind sign-in. show runs the action at once for a signed-in user. Anyone else
 * gets a dialog whose confirm button opens MainActivity on the app's login deep link.
 */
package com.cylara.common.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cylara.MainActivity
import com.cylara.R
import com.cylara.core.helper.network.AppPreferences

/** Runs an action for a signed-in user; anyone else is asked to sign in on the current sign-in screen. */
class SignInDialogLauncher(private val context: Context) {

    fun show(onSignedIn: () -> Unit) {
        val prefs = AppPreferences.preferences
        // A non-empty token is not enough: a guest session with a token still gets the dialog.
        val signedIn = !AppPrefs.getToken(context).isNullOrEmpty() && prefs?.getBoolean(AppPreferences.authIsGuest, false) != true
        if (signedIn) {
            onSignedIn()
            return
        }
        AlertDialog.Builder(context)
            .setMessage(R.string.older_sign_in_required)
            .setPositiveButton(R.string.older_sign_in) { _, _ ->
                context.startActivity(Intent(context, MainActivity::class.java).setData(Uri.parse("cylara://auth/login")))
            }
            .setNegativeButton(R.string.str_cancel, null)
            .show()
    }
}
