/*
 * Runs the media playback notification. Each start intent carries an action that this service maps
 * to a player command, and the notification's buttons send those same actions back to it as
 * PendingIntents. onStartCommand fetches the current player from AppUtils.getPlayer before every
 * dispatch. buildNotification reads the player's state and current media to fill a collapsed and
 * an expanded RemoteViews layout. Glide then fetches the cover art and reposts the notification
 * under the same NOTIFICATION_ID. START_MUSIC_SERVICE puts the service in the foreground, and
 * STOP_MUSIC_SERVICE takes it down.
 */
package com.cylara.common.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import android.view.View
import android.widget.RemoteViews
import com.cylara.R
import com.cylara.common.view.common.ActPlayerAOD
import com.cylara.common.utils.AppUtils
import com.bumptech.glide.Glide
import com.cylara.common.player.MediaItem
import com.bumptech.glide.request.target.NotificationTarget
import com.cylara.common.player.Player
import com.cylara.common.player.PlayerConfig
import com.cylara.common.player.PlayerHuawei
import com.cylara.common.player.PlayerManager
import com.bumptech.glide.RequestBuilder

class NotificationService : Service() {

    /**
     * This is lateinit, so any method that reads it before onStartCommand has run throws.
     */
    lateinit var player: Player

    /**
     * The service is only started, never bound, so binding yields null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {

        // Any exception from a command is printed and swallowed, so a failing action leaves the
        // service running.
        try {
            val action = intent.action
            player = AppUtils.getPlayer(this)
            // An action that matches none of these branches has no effect.
            when (action) {
                PlayerConfig.Actions.playPause() -> {
                    togglePlayPause()
                }
                PlayerConfig.Actions.next() -> {
                    playNext()
                }
                PlayerConfig.Actions.rewind() -> {

                    rewind()
                }
                PlayerConfig.Actions.stop() -> {
                    stopMusicPlayback()
                }

                PlayerConfig.Actions.openAod() -> {
                    openAodPlayer()

                }

                START_MUSIC_SERVICE -> {
                    startMusicPlayback()
                }

                STOP_MUSIC_SERVICE -> {
                    stopService()
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With START_NOT_STICKY, the system does not restart a killed service unless start intents
        // are pending, so it never delivers a null intent here.
        return START_NOT_STICKY
    }

    fun buildNotification(): Notification? {

        val builder = NotificationCompat.Builder(this, "Lenz_Channel_id_10005")

        // The notification is ongoing and not auto-cancelled, so the user cannot swipe it away,
        // and tapping it leaves it posted.
        builder.setOngoing(true)
        builder.setAutoCancel(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.logo_notif)

        }

        builder.setChannelId("Lenz_Channel_id_10005")

        val intentMain = Intent(this, NotificationService::class.java)
        intentMain.setAction(PlayerConfig.Actions.openAod())

        // Tapping the notification body sends openAod to this service.
        val pendingIntentMain = PendingIntent.getService(applicationContext, 0, intentMain, 0)
        builder.setContentIntent(pendingIntentMain)

        val notificationLayout = RemoteViews(packageName, R.layout.template_notif_layout)
        val notificationLayoutBig =
            RemoteViews(packageName, R.layout.template_notif_expanded_layout)

        // Buttons
        val intentRewind = Intent(this, NotificationService::class.java)
        intentRewind.setAction(PlayerConfig.Actions.rewind())

        // All five PendingIntents share request code 0 and flags 0. They still stay distinct
        // because their actions differ, and the system compares actions when matching intents.
        val previous = PendingIntent.getService(applicationContext, 0, intentRewind, 0)


        val intentPlayPause = Intent(this, NotificationService::class.java)
        intentPlayPause.setAction(PlayerConfig.Actions.playPause())

        val pause = PendingIntent.getService(applicationContext, 0, intentPlayPause, 0)


        val intentNext = Intent(this, NotificationService::class.java)
        intentNext.setAction(PlayerConfig.Actions.next())

        val next = PendingIntent.getService(applicationContext, 0, intentNext, 0)


        val intentStop = Intent(this, NotificationService::class.java)
        intentStop.setAction(PlayerConfig.Actions.stop())

        val close = PendingIntent.getService(applicationContext, 0, intentStop, 0)


        // This also records the playing state in PlayerManager. That happens before the media null
        // check, so the state is updated even when the method returns null.
        if (player.isPlaying()) {
            PlayerManager.instance.setPlaying(true)
            notificationLayout.setImageViewResource(R.id.btnPlayPause, R.drawable.pause)
            notificationLayoutBig.setImageViewResource(R.id.btnPlayPause, R.drawable.pause)
        } else {
            PlayerManager.instance.setPlaying(false)
            notificationLayout.setImageViewResource(R.id.btnPlayPause, R.drawable.play)
            notificationLayoutBig.setImageViewResource(R.id.btnPlayPause, R.drawable.play)
        }

        // With no current media, no notification is built and callers skip the update.
        val media = player.getCurrentMedia() ?: return null

        notificationLayoutBig.setTextViewText(R.id.tvTitle, media.title)
        if (media.isLive || media.isLiveProgram) {
            // Example: a live program with an empty programName shows the fixed fallback text,
            // while a plain live stream shows programName as it is. For a live program, the album
            // name is blanked when it equals the title.
            notificationLayoutBig.setTextViewText(
                R.id.tvDesc,
                if (media.isLiveProgram && media.programName == "")
                    "پخش از برنامه زنده"
                else
                    media.programName
            )
            if (media.isLiveProgram)
                notificationLayoutBig.setTextViewText(
                    R.id.tvAlbumName,
                    if (media.albumName == media.title) "" else media.albumName
                )

        } else {
            notificationLayoutBig.setTextViewText(
                R.id.tvTitle,
                media.title
            )
            notificationLayoutBig.setTextViewText(R.id.tvAlbumName, media.albumName)
            notificationLayoutBig.setTextViewText(R.id.tvDesc, media.description)
        }
        // The collapsed layout always shows programName as its description, even for on-demand
        // media.
        notificationLayout.setTextViewText(R.id.tvTitle, media.title)
        notificationLayout.setTextViewText(R.id.tvDesc, media.programName)



        // The branches are checked in order. A single item hides both arrows, the first item hides
        // previous, the last hides next, and a middle item shows both. If none of them matches,
        // play/pause gets no handler and only close is wired.
        if (player.isSingleItem()) {

            notificationLayoutBig.setViewVisibility(R.id.btnNext, View.INVISIBLE)
            notificationLayoutBig.setViewVisibility(R.id.btnPrev, View.INVISIBLE)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnPlayPause, pause)

            notificationLayout.setViewVisibility(R.id.btnNext, View.INVISIBLE)
            notificationLayout.setViewVisibility(R.id.btnPrev, View.INVISIBLE)
            notificationLayout.setOnClickPendingIntent(R.id.btnPlayPause, pause)


        } else if (player.isFirstItem()) {

            notificationLayoutBig.setViewVisibility(R.id.btnPrev, View.INVISIBLE)
            notificationLayoutBig.setViewVisibility(R.id.btnNext, View.VISIBLE)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnPlayPause, pause)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnNext, next)

            notificationLayout.setViewVisibility(R.id.btnPrev, View.INVISIBLE)
            notificationLayout.setViewVisibility(R.id.btnNext, View.VISIBLE)
            notificationLayout.setOnClickPendingIntent(R.id.btnPlayPause, pause)
            notificationLayout.setOnClickPendingIntent(R.id.btnNext, next)

        } else if (player.isLastItem()) {

            notificationLayoutBig.setViewVisibility(R.id.btnPrev, View.VISIBLE)
            notificationLayoutBig.setViewVisibility(R.id.btnNext, View.INVISIBLE)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnPlayPause, pause)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnPrev, previous)

            notificationLayout.setViewVisibility(R.id.btnPrev, View.VISIBLE)
            notificationLayout.setViewVisibility(R.id.btnNext, View.INVISIBLE)
            notificationLayout.setOnClickPendingIntent(R.id.btnPlayPause, pause)
            notificationLayout.setOnClickPendingIntent(R.id.btnPrev, previous)


        } else if (player.isMiddleItem()) {

            notificationLayoutBig.setViewVisibility(R.id.btnPrev, View.VISIBLE)
            notificationLayoutBig.setViewVisibility(R.id.btnNext, View.VISIBLE)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnPlayPause, pause)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnNext, next)
            notificationLayoutBig.setOnClickPendingIntent(R.id.btnPrev, previous)


            notificationLayout.setViewVisibility(R.id.btnPrev, View.VISIBLE)
            notificationLayout.setViewVisibility(R.id.btnNext, View.VISIBLE)
            notificationLayout.setOnClickPendingIntent(R.id.btnPlayPause, pause)
            notificationLayout.setOnClickPendingIntent(R.id.btnNext, next)
            notificationLayout.setOnClickPendingIntent(R.id.btnPrev, previous)
        }


        // The close button is wired on both layouts in every case.
        notificationLayoutBig.setOnClickPendingIntent(R.id.btnClose, close)
        notificationLayout.setOnClickPendingIntent(R.id.btnClose, close)

        builder.setContent(notificationLayout)
        builder.setCustomBigContentView(notificationLayoutBig)
        val notification = builder.build()

        // When imageUrl is empty, the thumbnail URL is used instead.
        val imageUrl = if (media.imageUrl == "") media.thumbnailUrl else media.imageUrl

        // The notification is returned before the images arrive. Each NotificationTarget sets
        // R.id.imgNotif in its own layout and re-notifies NOTIFICATION_ID once its bitmap loads,
        // so this runs once per layout.
        loadNotificationImage(notification, NOTIFICATION_ID, imageUrl, notificationLayout)
        loadNotificationImage(notification, NOTIFICATION_ID, imageUrl, notificationLayoutBig)

        return notification
    }

    /**
     * Does nothing when the media is missing or is not AOD. The flags bring an existing player
     * activity to the front instead of stacking a new one.
     */
    fun openAodPlayer() {
        if (player.getCurrentMedia()?.type == MediaItem.Type.AOD) {
            val intent = Intent(this, ActPlayerAOD::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    /**
     * Unlike togglePlayPause, this does not rebuild the notification itself.
     */
    fun playNext() {
        player.next()


    }

    fun togglePlayPause() {
        if (player.isPlaying())
            player.pause()
        else
            player.play(player.getCurrentPosition())

        // The notification is rebuilt after the state change, so the play/pause icon shows the new
        // state.
        val newNotification = buildNotification()
        if (newNotification != null)
            PlayerManager.instance.from(this).updateNotification(newNotification)
    }

    fun rewind() {

        player.previous()

    }


    /**
     * If there is no media, the service is not put in the foreground, but setService still runs.
     * The cast throws for any other player type, and onStartCommand catches that exception.
     */
    fun startMusicPlayback() {
        val newNotification = buildNotification()
        if (newNotification != null)
            startForeground(NOTIFICATION_ID, newNotification)
        (player as PlayerHuawei).setService(this)
    }


    /**
     * Stops playback and removes the notification but leaves the service running; only
     * STOP_MUSIC_SERVICE ends it.
     */
    fun stopMusicPlayback() {

        try {
            player.stop()
            PlayerManager.instance.from(this).cancelNotification()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopService() {
        // Passing true removes the foreground notification before stopSelf ends the service.
        stopForeground(true)
        stopSelf()
    }

    fun loadNotificationImage(
        notification: Notification, notificationId: Int, imageUrl: String?,
        notificationLayout: RemoteViews
    ) {
        try {
            val target = NotificationTarget(
                this,
                R.id.imgNotif, notificationLayout, notification, notificationId
            )


            // Loads the image as a Bitmap, since NotificationTarget places a bitmap into the
            // RemoteViews.
            val requestBuilder: RequestBuilder<Bitmap> = Glide.with(this).asBitmap()
            requestBuilder.load(imageUrl)
            requestBuilder.into(target)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        private val START_MUSIC_SERVICE = "START_MUSIC_SERVICE"
        private val STOP_MUSIC_SERVICE = "STOP_MUSIC_SERVICE"
        /**
         * startForeground and the image targets both use this id, so each update replaces the same
         * notification.
         */
        private val NOTIFICATION_ID = 1001

    }
}
