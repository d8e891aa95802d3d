/*
 * Keeps one manager for the process, built by getInstance on the application context; it owns the
 * single Player and posts two kinds of notifications. Playback notifications share one fixed id,
 * so each updateNotification replaces the last, and cancelNotification or release removes it. Each
 * push message gets an id of its own. The playing flag is kept apart from the player's own state
 * and changes only through setPlaying, resetPlayer and release.
 */
package com.cylara.common.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cylara.R
import com.cylara.common.view.common.ActMain
import com.google.firebase.messaging.RemoteMessage

/** Holds the older screens' one player and the notifications of playback and of push messages. */
class PlayerManager private constructor(private val context: Context) {

    val player: Player = PlayerHuawei(context)
    private var playing = false

    /**
     * Returns this manager whatever context is passed.
     */
    fun from(context: Context): PlayerManager = this

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun updateNotification(notification: Notification) {
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    fun cancelNotification() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    // Brings the active flag back in line with the player.
    fun resetPlayer() {
        playing = player.isPlaying()
    }

    fun release() {
        player.release()
        playing = false
        cancelNotification()
    }

    /** A push message becomes a notification; tapping it opens the old main screen on its share_url. */
    fun handleMessage(message: RemoteMessage) {
        val data = message.data
        // The notification payload wins over the data map; with neither, the title is the app name
        // and the body is empty.
        val title = message.notification?.title ?: data["title"] ?: context.getString(R.string.app_name)
        val body = message.notification?.body ?: data["body"] ?: data["message"] ?: ""
        val intent = Intent(context, ActMain::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data["share_url"]?.let { intent.putExtra("share_url", it) }
        // Serves as both request code and notification id, so a repeated message id replaces its
        // notification and FLAG_UPDATE_CURRENT gives it the new share_url. Without an id, title
        // "A" and body "B" hash "AB".
        val id = (message.messageId ?: "$title$body").hashCode()
        val pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo_notif)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pending)
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "Lenz_Channel_id_10005"
        private const val NOTIFICATION_ID = 1001
        private var current: PlayerManager? = null

        val instance: PlayerManager
            get() = checkNotNull(current) { "PlayerManager.getInstance was not called" }

        fun getInstance(context: Context): PlayerManager {
            current?.let { return it }
            val app = context.applicationContext
            // Channels exist only from Android O; the channel is made once, with the first
            // manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(CHANNEL_ID, app.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                app.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
            }
            return PlayerManager(app).also { current = it }
        }

        /**
         * False, not an error, when no manager exists yet.
         */
        fun isActive(): Boolean = current?.playing == true
    }
}
