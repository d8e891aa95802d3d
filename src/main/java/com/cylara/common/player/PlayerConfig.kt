package com.cylara.common.player

/** The intent actions the audio notification sends back to NotificationService. */
object PlayerConfig {
    fun seekForwardStep() = 10000L
    fun seekBackwardStep() = -10000L

    object Actions {
        fun playPause() = "com.cylara.player.PLAY_PAUSE"
        fun next() = "com.cylara.player.NEXT"
        fun rewind() = "com.cylara.player.REWIND"
        fun stop() = "com.cylara.player.STOP"
        fun openAod() = "com.cylara.player.OPEN_AOD"
    }
}
