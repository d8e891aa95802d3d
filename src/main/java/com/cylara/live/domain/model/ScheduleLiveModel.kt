/*
 * Scheduled live item: begin and end time strings, with an optional name and media id.
 */
package com.cylara.live.domain.model

data class ScheduleLiveModel(
    var beginTime: String,
    var endTime: String,
    var name: String? = null,
    var mediaId: String?
)
