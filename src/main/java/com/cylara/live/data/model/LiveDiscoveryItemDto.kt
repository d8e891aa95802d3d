/*
 * Reads a discovery entry from JSON through Gson and converts it into a LiveDiscoveryItem that
 * starts out neither playing nor selected.
 */
package com.cylara.live.data.model

import com.google.gson.annotations.SerializedName

data class LiveDiscoveryItemDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("content_id")
    val contentId: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("logo_url")
    val logoUrl: String?,
)

/**
 * Only logoUrl is nullable here; a null logo becomes an empty string, while the other fields pass
 * through as declared.
 */
fun LiveDiscoveryItemDto.toLiveDiscoveryItem() = LiveDiscoveryItem(id, title, contentId,
        startAt, endAt, imageUrl, logoUrl ?: "", contentType, false, false)
