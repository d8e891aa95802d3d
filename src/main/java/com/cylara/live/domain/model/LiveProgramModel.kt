/*
 * Immutable holder for one program entry with its channel details, media id, formatted begin and
 * end times, and integer duration and elapsed time.
 */
package com.cylara.live.domain.model

data class LiveProgramModel(
    val channelName: String,
    val channelIcon: String,
    val channelID: String,
    val formatBeginTime: String,
    val formatEndTime: String,
    val id: String,
    val channelNo: String,
    val mediaId: String,
    val imageUrl: String,
    val name: String,
    val programType: Int,
    val duration: Int,
    val elapsedTime: Int
)
