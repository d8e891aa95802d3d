/*
 * Plays a downloaded HLS stream full screen. start passes a content id in the intent, and onCreate
 * looks up the stored download and hands its request's media item to a lazily built ExoPlayer.
 * Reads go through a cache data source over the download cache, with an HTTP source behind it for
 * anything not cached. The activity listens to its own player, closes itself when playback ends
 * and releases the player in onDestroy.
 */
package com.cylara.player.presentation.offline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.cylara.player.R
import com.cylara.player.download.utils.Utils
import ir.dorravo.Metrix
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExoPlayerActivity : AppCompatActivity(), Player.Listener {

    companion object {
        const val EXTRA_CONTENT_ID = "CONTENT_ID"

        fun start(
            activity: Activity,
            contentId: String?
        ) {
            val intent = Intent(activity, ExoPlayerActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_ID, contentId)

            activity.startActivity(intent)
        }
    }

    /**
     * Built on first use and shared by the player's default source factory and the HLS factory in
     * playMediaItem; the !! throws if Utils gives back no cache.
     */
    private val cacheFactory by lazy {
        CacheDataSource.Factory().apply {
            setCache(Utils.getDownloadCache(this@ExoPlayerActivity)!!)
            setUpstreamDataSourceFactory(Utils.getHttpDataSourceFactory(this@ExoPlayerActivity))
            setEventListener(null)
        }
    }

    /**
     * First touched in onCreate when it is attached to the view, so the player exists before
     * playMediaItem runs.
     */
    private val player by lazy {
        ExoPlayer.Builder(this).apply {
            val factory = DefaultMediaSourceFactory(this@ExoPlayerActivity)
            factory.setDataSourceFactory(
                cacheFactory
            )
            setMediaSourceFactory(
                factory
            )
        }.build().apply {
            addListener(this@ExoPlayerActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exo_player)

        hideSystemBars()

        findViewById<StyledPlayerView>(R.id.playerView).player = player

        intent.extras?.let {
            val contentId = it.getString(EXTRA_CONTENT_ID)

            // A missing extra still does a lookup. When no download or no request comes back,
            // nothing is prepared and the player has no media.
            val download = Utils.getDownloadItem(this, contentId ?: "")

            download?.request?.let { request ->
                //startPlay
                playMediaItem(request.toMediaItem())

                //event
                sendPlayEvent("", request.id)
            }
        }
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    /**
     * Hides only the status bar, and a swipe brings it back for a short time.
     */
    fun hideSystemBars() {
        WindowInsetsControllerCompat(
            window, window.decorView
        ).let { controller ->
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    fun playMediaItem(mediaItem: MediaItem) {
        val mediaSource =
            HlsMediaSource.Factory(
                cacheFactory
            ).createMediaSource(mediaItem)
        // setMediaSource must come before prepare, and play then makes playback start as soon as
        // the player is ready.
        player.setMediaSource(mediaSource)
        player.prepare()
        player.play()
    }

    /**
     * Since lifecycleScope is cancelled on destroy, the event is only sent if the activity stays
     * alive for the full 60 s delay.
     */
    private fun sendPlayEvent(name: String, contentId: String) =
        lifecycleScope.launch {
            delay(60000)
            val customPayloadMap = HashMap<String, String>()
            customPayloadMap["name"] = name
            customPayloadMap["id"] = contentId

            Metrix.newEvent("jotbr", customPayloadMap)
        }

    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            finish()
        }
    }

}
