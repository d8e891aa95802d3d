/*
 * Gson model of one episode: unannotated fields map by their own names, while isDownloadable reads
 * the isDownload key.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodEpisodeEntity(
    val duration: Int,
    val id: String,
    val name: String,
    val publishDate: String,
    val type: Int,
    val mediaId: String?,
    val imageUrl: String?,
    @SerializedName("isDownload")
    val isDownloadable: Boolean?
)
