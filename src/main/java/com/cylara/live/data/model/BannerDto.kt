package com.cylara.live.data.model

/**
 * Null DTO fields become empty strings, so Banner never holds null.
 */
fun BannerDto.toBanner() = Banner(id ?: "",
        title ?: "", imageUrl ?: "", targetUrl ?: "", buttonTitle ?: "")
