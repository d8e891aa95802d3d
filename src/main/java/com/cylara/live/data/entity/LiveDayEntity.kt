/*
 * Gson model of one day tab, flagged when current, with its name and clock tabs.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LiveDayEntity(
    @SerializedName("isCurrent")
    val isCurrent: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("clockTabs")
    val clockTabs: List<ClockTableEntity>
)
