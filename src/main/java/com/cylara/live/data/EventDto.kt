/*
 * Gson shape of a server event with snake_case keys. The redirect and play URLs are nullable here,
 * while Event holds both as non-null strings.
 */
package com.cylara.live.data

import com.google.gson.annotations.SerializedName

data class EventDto(
    @SerializedName("id") val id: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("image_url") val imageURL: String,
    @SerializedName("redirect_url") val redirectURL: String?,
    @SerializedName("play_url") val playURL: String?,
    @SerializedName("status") val status: String,
)
