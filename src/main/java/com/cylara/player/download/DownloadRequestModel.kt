/*
 * Describes a download to request, with Gson field names matching the property names.
 */
package com.cylara.player.download

import com.google.gson.annotations.SerializedName

data class DownloadRequestModel(
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String
)
