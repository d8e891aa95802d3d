package com.cylara.player.domain.model

/**
 * beginTime and endTime are required; name, days and mediaId may be null.
 */
data class ScheduleLiveObject(
    var beginTime: String,
    var endTime: String,
    var name: String? = null,
    var days: String?,
    var mediaId:String?
    )
