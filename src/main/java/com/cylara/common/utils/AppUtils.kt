package com.cylara.common.utils

import android.content.Context
import android.util.Log
import com.cylara.core.helper.network.AppPreferences

class AppUtils {

    companion object {
        private const val TAG = "AppUtils"

        fun log(message: String) {
            Log.d(TAG, message)
        }

        // The signed-in user is known by the phone number saved at login; empty when signed out.
        fun getUserId(context: Context): String {
            return AppPreferences.preferences?.getString(AppPreferences.userPhoneNumber, "") ?: ""
        }
    }
}
