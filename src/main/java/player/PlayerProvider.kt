package player

import android.content.Context
import app.quality.TrackMapper
import javax.inject.Inject
import m4.a_2
import m4.m_2

class PlayerProvider @Inject constructor() {

    var player: m_2? = null
    var wrapper: TrackMapper? = null
        private set

    /**
     * Builds from the application context so the held player does not keep an Activity alive.
     */
    private fun initPlayer(context: Context) {
        val exoPlayer = m_2(context.applicationContext, a_2.b_2())
        this.wrapper = TrackMapper(exoPlayer)
        this.player = exoPlayer
    }

    /**
     * Creates once. Later calls return the same instance and ignore their context, unless player
     * was reset to null.
     */
    fun getOrCreatePlayer(context: Context): m_2? {
        if (player == null) {
            initPlayer(context)
        }
        return player
    }
}
