/*
 * Playable entry where only isDownload and mediaId are nullable, with Gson keys matching their
 * property names.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class PlayItem(
    val fatherID: String,
    val id: String,
    val buttonTitle: String,
    val name: String,
    val type: Int,
    @SerializedName("isDownload")
    val isDownload: Boolean?,
    @SerializedName("mediaId")
    val mediaId: String?,
)
