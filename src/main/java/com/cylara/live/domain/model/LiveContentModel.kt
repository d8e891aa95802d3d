/*
 * Immutable holder for one content entry's id, name, type, rate and image URLs.
 */
package com.cylara.live.domain.model

data class LiveContentModel(
    val imageUrl: String,
    val id: String,
    val type: Int,
    val rate: Double,
    val name: String,
    val iconUrl: String
)
