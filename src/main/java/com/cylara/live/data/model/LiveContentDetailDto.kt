/*
 * Reads a live content entry from JSON through Gson and converts it into a LiveDiscoveryItem for
 * the discovery list.
 */
package com.cylara.live.data.model

/**
 * Null fields become empty strings, and contentType is always empty because this DTO has no
 * content type field; an empty startAt or endAt makes SimpleDateFormat.parse throw ParseException
 * when the item's dates are first read.
 */
fun LiveContentDetailDto.toLiveDiscoveryItem() = LiveDiscoveryItem(id ?: "", title ?: "",
        contentId ?: "", startAt ?: "", endAt ?: "", imageURL ?: "", logoUrl ?: "", "")

data class LiveContentDetailDto(
    @com.google.gson.annotations.SerializedName("id") val id: String?,
    @com.google.gson.annotations.SerializedName("title") val title: String?,
    @com.google.gson.annotations.SerializedName("content_id") val contentId: String?,
    @com.google.gson.annotations.SerializedName("start_at") val startAt: String?,
    @com.google.gson.annotations.SerializedName("end_at") val endAt: String?,
    @com.google.gson.annotations.SerializedName("image_url") val imageURL: String?,
    @com.google.gson.annotations.SerializedName("logo_url") val logoUrl: String?,
)
