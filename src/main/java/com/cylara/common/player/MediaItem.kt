package com.cylara.common.player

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
    enum class Type { VOD, AOD, LIVE }
}
