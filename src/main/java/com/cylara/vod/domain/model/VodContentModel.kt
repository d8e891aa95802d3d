/*
 * One content item with its images, rating and optional live data. It implements
 * java.io.Serializable.
 */
package com.cylara.vod.domain.model

import java.io.Serializable

data class VodContentModel(
    val externalURL: String?,
    val imageUrl: String,
    val iconUrl: String,
    val id: String,
    val rate: Double,
    val name: String,
    val description: String,
    val type: Int,
    val live: LiveModel?,
    val targetUrl: String? = null,
    val isMiniSlider: Boolean = false
): Serializable
