/*
 * Immutable detail of one live entry: channel number and icon, current program name, flags, share
 * URL, and its day and program lists.
 */
package com.cylara.live.domain.model

data class LiveContentDetailModel(
    val tsLength:Int,
    val channelIcon:String,
    val channelNo:String,
    val currentProgramName :String,

    val id: String,

    val isFavorite: Boolean,

    val isTsTv: Boolean,

    val liveType: Int,

    val name: String,

    val shareUrl: String,

    val hasMore: Boolean,
    val days: List<LiveDayModel>,

    val programs: List<LiveProgramModel>
)
