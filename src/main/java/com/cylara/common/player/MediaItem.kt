package com.cylara.common.player

import ir.telnetro.netcore.data.Genre

/** One item of the older player's queue. */
class MediaItem(
    var type: Type = Type.VOD,
    var url: String = "",
    var title: String = "",
    var albumName: String = "",
    var description: String = "",
    var programName: String = "",
    var imageUrl: String? = "",
    var thumbnailUrl: String? = "",
    var isLive: Boolean = false,
    var isLiveProgram: Boolean = false,
    var isPlayable: Boolean = true
) {
    var id: String = ""
    var genres: List<Genre>? = null
    /** Seconds. */
    var duration: Long = 0
    var reportInfo: String? = null
    var resumePosition: Long = 0
    /** A radio channel has none: the live player shows its logo instead. */
    var hasVideo: Boolean = true
    var canRecord: Boolean = false

    enum class Type { VOD, AOD, LIVE }
}
