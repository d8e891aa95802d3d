/*
 * Gson-mapped report of one download, with every value kept as a string under snake_case JSON
 * keys.
 */
package com.cylara.player.download.datasource

import com.google.gson.annotations.SerializedName

data class DownloadReport(
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("bitrate")
    val bitrate: String,
    @SerializedName("content_name")
    val contentName: String
)
