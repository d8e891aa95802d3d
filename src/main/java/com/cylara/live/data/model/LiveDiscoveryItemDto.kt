package com.cylara.live.data.model

/**
 * Only a null logoUrl becomes empty; both flags always start false.
 */
fun LiveDiscoveryItemDto.toLiveDiscoveryItem() = LiveDiscoveryItem(id, title, contentId,
        startAt, endAt, imageUrl, logoUrl ?: "", contentType, false, false)
