/*
 * Gson model of one time slot with raw and formatted begin and end times, the formatted ones read
 * from the formatedBeginTime and formatedEndTime keys.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class ClockTableEntity(
    @SerializedName("isCurrent")
    val isCurrent: Boolean,
    @SerializedName("beginTime")
    val beginTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("formatedBeginTime")
    val formatBeginTime: String,
    @SerializedName("formatedEndTime")
    val formatEndTime: String
)
