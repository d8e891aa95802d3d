/*
 * A bound Android service that plays media through an injected AdvancedPlayer and shows a custom
 * playback notification. Clients bind, get the service from LocalBinder, register a
 * PlaybackCallback, then drive it with play, pause, seek and queue methods, while the
 * notification's buttons send actions back through onStartCommand. onCreate injects the player,
 * creates the notification channel, initializes the player and subscribes to its state stream,
 * which PlayerEventHandler turns into callback calls and foreground changes. The isForeground flag
 * is shared by play, pause and buildNotification to choose the play or pause icon, and id 1001
 * ties startForeground, notify and cancel to one notification.
 */
package com.cylara.player.presentation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Color
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.util.Logger
import app.player.AdvancedPlayer
import app.player.MediaItem
import app.player.PlaybackState
import app.player.PlayerStatus
import com.cylara.player.R
import com.cylara.player.di.PlayerInjector
import com.cylara.player.di.quialifier.MusicPlayerQualifier
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class MusicPlayerService :
    Service() {

    /**
     * Filled by the injection in onCreate, so no member may touch it before onCreate has run.
     */
    @Inject
    @MusicPlayerQualifier
    lateinit var player: AdvancedPlayer

    private val binder: IBinder = LocalBinder()
    /**
     * Null until setCallback is called; every use goes through a safe call, so events are simply
     * dropped while no client is registered.
     */
    private var callback: PlaybackCallback? = null
    private lateinit var manager: NotificationManager
    /**
     * Set true by play and false by pause, before the notification is rebuilt, so the play/pause
     * button shows the matching icon.
     */
    private var isForeground = false
    /**
     * Kept so onDestroy can dispose it; stays null if the player exposes no state subject.
     */
    private var playbackSubscription: Disposable? = null


    /**
     * Listener for playback events, fed both by the state stream and directly by play and pause.
     */
    interface PlaybackCallback {
        fun onTrackLoaded(playable: MediaItem)
        fun onBuffering()
        fun onProgress(currentPosition: Long, duration: Long)
        fun onPause()
        fun onStop()
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Injection comes first because player is lateinit and used right after; the channel must
     * exist before any notification is posted on API 26 and later.
     */
    override fun onCreate() {
        super.onCreate()
        PlayerInjector.playerComponent.inject(this)
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; low importance keeps the notification
        // silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Lenz_Channel_id_10005",
                getString(R.string.application_name),
                NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }
        player.init(this)
        observePlayerEvents()
    }

    private fun observePlayerEvents() {
        // If stateSubject is null nothing is subscribed and no callback events arrive from the
        // stream.
        playbackSubscription = player.stateSubject?.let { subject ->
            val eventHandler = PlayerEventHandler()

            subject.subscribe { status ->
                eventHandler(status)
            }
        }
    }

    /**
     * Unpacks each PlayerStatus into state, duration and position and routes it to the callback
     * and foreground handling.
     */
    private inner class PlayerEventHandler : (PlayerStatus) -> Unit {
        override operator fun invoke(status: PlayerStatus) {
            val state = status.playerState
            val duration = status.duration
            val position = status.position
            handleEvent(state, duration, position)
        }

        private fun handleEvent(state: PlaybackState, duration: Long, position: Long) {
            Logger.e("MusicPlayerService", state.toString())
            when (state) {
                // Forwards raw values, e.g. position 30000 with duration 180000 reaches
                // onProgress(30000, 180000).
                PlaybackState.UPDATING_SEEK -> callback?.onProgress(position, duration)

                // stopForeground(true) also removes the notification, so a finished or stopped
                // track leaves none behind.
                PlaybackState.COMPLETE, PlaybackState.STOPPED -> {
                    stopForeground(true)
                    callback?.onStop()
                }

                PlaybackState.BUFFERING -> callback?.onBuffering()
                PlaybackState.PAUSED -> callback?.onPause()

                // The !! throws if the player reports a loaded track but has no current item; the
                // notification is rebuilt so it shows the new track's text.
                PlaybackState.NEXT_LOADED -> callback?.onTrackLoaded(player.getCurrentItem()!!)
                    .also {
                        startForeground(
                            1001,
                            buildNotification()
                        )
                    }

                PlaybackState.PREV_LOADED -> callback?.onTrackLoaded(player.getCurrentItem()!!)
                    .also {
                        startForeground(
                            1001,
                            buildNotification()
                        )
                    }

                // Errors are handled like a stop: notification removed and the client told
                // playback ended.
                PlaybackState.ERROR -> {
                    stopForeground(true)
                    callback?.onStop()
                }

                else -> Unit
            }
        }


    }

    /**
     * A null position resumes the current item; otherwise the player jumps to that index.
     * Foreground is entered only when there is a current item to show.
     */
    fun play(positionInList: Int? = null) {
        if (positionInList == null) player.play()
        else player.moveTo(positionInList)

        player.getCurrentItem()?.let {
            callback?.onTrackLoaded(it)
            isForeground = true
            startForeground(1001, buildNotification())
        }
    }

    /**
     * isForeground is cleared before building, so the refreshed notification shows the play icon.
     */
    fun pause() {
        player.pause()
        callback?.onPause()
        isForeground = false
        // Passing false leaves the notification up; the notify call then replaces it with the
        // paused version.
        stopForeground(false)
        manager.notify(1001, buildNotification())
    }

    /**
     * Returns null when the player has no current item; otherwise a notification with title,
     * description and the button set fitting the queue.
     */
    private fun buildNotification(): Notification? {
        val builder =
            NotificationCompat.Builder(this, "Lenz_Channel_id_10005")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.logo_notif)
                .setChannelId("Lenz_Channel_id_10005")
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("exampleplayer://app.example/open")
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
        }
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        val intentFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FLAG_IMMUTABLE else 0
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent, intentFlags))
        val remoteViews =
            RemoteViews(
                packageName,
                R.layout.template_notif_layout
            )
        // From API 29 the text colour follows isDarkMode; earlier versions always use white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isDarkMode(this)) {
                remoteViews.setTextColor(
                    R.id.tvTitle,
                    Color.WHITE
                )
                remoteViews.setTextColor(
                    R.id.tvDesc,
                    Color.WHITE
                )
            } else {
                remoteViews.setTextColor(
                    R.id.tvTitle,
                    Color.BLACK
                )
                remoteViews.setTextColor(
                    R.id.tvDesc,
                    Color.BLACK
                )
            }
        } else {
            remoteViews.setTextColor(
                R.id.tvTitle,
                Color.WHITE
            )
            remoteViews.setTextColor(
                R.id.tvDesc,
                Color.WHITE
            )
        }

        // All four service intents share request code 0 but differ by action, so each yields its
        // own PendingIntent.
        val prevIntent = Intent(this, MusicPlayerService::class.java).apply { action = "PREV" }
        val prevPending =
            PendingIntent.getService(applicationContext, 0, prevIntent, intentFlags)

        val playPauseIntent =
            Intent(this, MusicPlayerService::class.java).apply { action = "PLAY_PAUSE" }
        val playPausePending =
            PendingIntent.getService(applicationContext, 0, playPauseIntent, intentFlags)

        val nextIntent = Intent(this, MusicPlayerService::class.java).apply { action = "NEXT" }
        val nextPending =
            PendingIntent.getService(applicationContext, 0, nextIntent, intentFlags)

        val closeIntent = Intent(this, MusicPlayerService::class.java).apply { action = "STOP" }
        val closePending =
            PendingIntent.getService(applicationContext, 0, closeIntent, intentFlags)


        // Pause icon while in the foreground (playing), play icon otherwise.
        if (isForeground) {
            remoteViews.setImageViewResource(
                R.id.btnPlayPause,
                R.drawable.ic_mini_player_pause,
            )
        } else {
            remoteViews.setImageViewResource(
                R.id.btnPlayPause,
                R.drawable.ic_mini_player_play,
            )
        }

        player.getCurrentItem()?.let { currentItem ->
            remoteViews.setTextViewText(R.id.tvTitle, currentItem.title)
            remoteViews.setTextViewText(R.id.tvDesc, currentItem.description)
            // Empty queue hides both skip buttons; no previous item hides only Previous; a
            // repeating player shows only Previous; otherwise all three buttons are wired.
            if (player.isEmpty()) {
                remoteViews.setViewVisibility(R.id.btnNext, View.GONE)
                remoteViews.setViewVisibility(R.id.btnPrev, View.GONE)
                remoteViews.setOnClickPendingIntent(R.id.btnPlayPause, playPausePending)
            } else if (!player.hasPrevious()) {
                remoteViews.setViewVisibility(R.id.btnPrev, View.GONE)
                remoteViews.setViewVisibility(R.id.btnNext, View.VISIBLE)
                remoteViews.setOnClickPendingIntent(R.id.btnPlayPause, playPausePending)
                remoteViews.setOnClickPendingIntent(R.id.btnNext, nextPending)
            } else {
                if (player.isRepeating()) {
                    remoteViews.setViewVisibility(R.id.btnPrev, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.btnNext, View.GONE)
                    remoteViews.setOnClickPendingIntent(R.id.btnPlayPause, playPausePending)
                    remoteViews.setOnClickPendingIntent(R.id.btnNext, nextPending)
                } else {
                    remoteViews.setViewVisibility(R.id.btnPrev, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.btnNext, View.VISIBLE)
                    remoteViews.setOnClickPendingIntent(R.id.btnPlayPause, playPausePending)
                    remoteViews.setOnClickPendingIntent(R.id.btnNext, nextPending)
                    remoteViews.setOnClickPendingIntent(R.id.btnPrev, prevPending)
                }
            }
            // Close sends STOP, which stops the player; the resulting STOPPED state then removes
            // the notification.
            remoteViews.setOnClickPendingIntent(R.id.btnClose, closePending)


            builder.apply {
                setContent(remoteViews)
                color = ContextCompat.getColor(this@MusicPlayerService, R.color.colorBackground)
            }
            return builder.build()
        }
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Actions come from the notification buttons; PLAY_PAUSE toggles on the player's
            // current playing state.
            when (intent?.action) {
                "PLAY_PAUSE" -> if (player.isPlaying()) pause() else play()
                "NEXT" -> playNext()
                "PREV" -> playPrevious()
                "STOP" -> player.stop()
            }
        } catch (e: Exception) {
            // Any exception is printed and swallowed so a bad action does not crash the service.
            e.printStackTrace()
        }

        // The system will not recreate the service after killing it.
        return START_NOT_STICKY
    }

    /**
     * Player is reset and released before the subscription is disposed and the notification
     * cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.reset()
        player.release2()
        playbackSubscription?.dispose()
        manager.cancel(1001)
    }

    /**
     * Gives clients bound in the same process a direct reference to the service.
     */
    inner class LocalBinder :
        Binder() {
        fun getService(): MusicPlayerService = this@MusicPlayerService
    }

    fun clearTracks() {
        player.clear()
    }

    fun loadTrack(playable: MediaItem) {
        player.addItem(playable)
    }

    fun isPlaying2(): Boolean {
        return player.isPlaying()
    }

    /**
     * Stops the player and then moves it back one item.
     */
    fun stopPlayback() {
        player.stop()
        player.moveToPrevious()
    }

    fun playNext() {
        player.next()
    }

    fun playPrevious() {
        player.moveToPrevious()
    }

    fun seek(position: Long) {
        player.seekTo(position)
    }

    fun setCallback(callback: PlaybackCallback) {
        this.callback = callback
    }

    /**
     * Releases the player and cancels the notification like onDestroy, but keeps the state
     * subscription and the service itself alive.
     */
    fun shutdown() {
        player.reset()
        player.release2()
        manager.cancel(1001)
    }
}
