/*
 * Holds a banner as Gson reads it, with every field nullable, and converts it into a Banner whose
 * fields are all non-null.
 */
package com.cylara.live.data.model

/**
 * Each absent JSON field becomes an empty string, so callers cannot tell a missing value from an
 * empty one.
 */
fun BannerDto.toBanner() = Banner(id ?: "",
        title ?: "", imageUrl ?: "", targetUrl ?: "", buttonTitle ?: "")

data class BannerDto(
    @com.google.gson.annotations.SerializedName("id") val id: String?,
    @com.google.gson.annotations.SerializedName("title") val title: String?,
    @com.google.gson.annotations.SerializedName("image_url") val imageUrl: String?,
    @com.google.gson.annotations.SerializedName("target_url") val targetUrl: String?,
    @com.google.gson.annotations.SerializedName("button_title") val buttonTitle: String?,
)

data class Banner(val id: String, val title: String, val imageUrl: String, val targetUrl: String, val buttonTitle: String)
