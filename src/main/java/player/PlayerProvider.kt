/*
 * Lazily creates one DefaultTrackSelector with adaptive track selection plus a TrackMapper
 * wrapping it, and keeps both for reuse. wrapper stays null until getOrCreatePlayer has run.
 */
package player

import android.content.Context
import app.quality.TrackMapper
import javax.inject.Inject
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

class PlayerProvider @Inject constructor() {

    var player: DefaultTrackSelector? = null
    var wrapper: TrackMapper? = null
        private set

    private fun initPlayer(context: Context) {
        // The application context keeps the cached selector from holding an Activity.
        val exoPlayer = DefaultTrackSelector(context.applicationContext, AdaptiveTrackSelection.Factory())
        this.wrapper = TrackMapper(exoPlayer)
        this.player = exoPlayer
    }

    fun getOrCreatePlayer(context: Context): DefaultTrackSelector? {
        if (player == null) {
            initPlayer(context)
        }
        return player
    }
}
