/*
 * When Firebase refreshes the instance token, reads the current token, logs it and stores it
 * through AppUtils; any exception is only printed, so that refresh is dropped.
 */
package com.cylara.push

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.cylara.common.utils.AppUtils

class FireBaseInstanceIDService : FirebaseInstanceIdService() {
    override fun onTokenRefresh() {
        super.onTokenRefresh()
        try {
            val fcmToken = FirebaseInstanceId.getInstance().token
            AppUtils.log("FCM-TOKEN-$fcmToken")
            AppUtils.setFcmToken(this, fcmToken)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
