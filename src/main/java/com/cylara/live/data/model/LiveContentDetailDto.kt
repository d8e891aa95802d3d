package com.cylara.live.data.model

/**
 * Null fields become empty strings; contentType is always passed empty here.
 */
fun LiveContentDetailDto.toLiveDiscoveryItem() = LiveDiscoveryItem(id ?: "", title ?: "",
        contentId ?: "", startAt ?: "", endAt ?: "", imageURL ?: "", logoUrl ?: "", "")
