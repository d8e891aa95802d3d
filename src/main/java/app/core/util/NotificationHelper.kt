/*
 * Builds and posts notifications. showNotification gets a builder from createNotificationBuilder.
 * That builder fills in title, text, icons, color, default sound and a big-text style, and
 * registers the channel before returning. The builder then goes to the NotificationManager
 * extension setBigPictureWithUrlAndShowNotification. That extension posts it at once or after an
 * image load, and stores its image-load Target in the target field.
 */
package app.core.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.cylara.core.R
import com.squareup.picasso.Target

object NotificationHelper {
    /**
     * Returns the object itself, so NotificationHelper.instance and NotificationHelper are the
     * same instance.
     */
    val instance: NotificationHelper get() = this

    /**
     * The channel id also serves as its user-visible name. Registering an existing id again does
     * not change that channel's sound or importance, so a later call with muted = true leaves a
     * channel first created with sound still audible.
     */
    fun createChannel(context: Context, channelId: String, muted: Boolean = false) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(
                channelId,
                channelId,
                importance
            ).apply {
                // On API 26+ the channel's sound overrides the builder's setSound, so a
                // notification on a muted channel stays silent.
                if (muted) setSound(null, null)
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The whole content goes to setContentText for the collapsed view and to BigTextStyle for the
     * expanded one. The logo is decoded and scaled to 128x128 on every call. The channel is
     * registered after the builder is made, with muted left false.
     */
    fun createNotificationBuilder(
        context: Context,
        channelId: String,
        title: String,
        content: String,
        pendingIntent: PendingIntent? = null,
    ): NotificationCompat.Builder = NotificationCompat.BigTextStyle()
        .let { style ->
            style.bigText(content)
            val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_ic_notif_small)
                .setLargeIcon(
                    Bitmap.createScaledBitmap(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.drawable.app_logo
                        ), 128, 128, false
                    )
                )
                .setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.notificationBackgroundIcon
                    )
                )
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(style)
        }.also { createChannel(context, channelId) }

    /**
     * With the default notificationId of 0, notifications posted without an id replace one
     * another.
     */
    fun showNotification(
        context: Context,
        channelId: String,
        title: String,
        content: String,
        pendingIntent: PendingIntent? = null,
        notificationImageUri: String? = null,
        notificationId: Int = 0
    ) {
        with(createNotificationBuilder(context, channelId, title, content, pendingIntent)) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.setBigPictureWithUrlAndShowNotification(
                notificationId,
                this,
                notificationImageUri
            )
        }
    }

    /**
     * The latest image load's target. Picasso holds its targets only weakly; NotificationProcessor
     * keeps each pending one alive until its callback runs.
     */
    internal lateinit var target: Target
}
