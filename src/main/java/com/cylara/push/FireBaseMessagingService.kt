/*
 * Receives Firebase push messages, logs each one with its data map and hands it to the
 * PlayerManager instance; exceptions from logging or handling are printed and swallowed, so this
 * callback does not throw.
 */
package com.cylara.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cylara.common.utils.AppUtils
import com.cylara.common.player.PlayerManager

class FireBaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (remoteMessage != null) {

            try {


                AppUtils.log("FCM-TOKEN-$remoteMessage")
                AppUtils.log("onMessage" + remoteMessage.getData().toString())


                PlayerManager.getInstance(this).handleMessage(remoteMessage)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


}
