/*
 * Immutable content entry carrying id, image, name, type code, rating and favorite flag.
 */
package com.cylara.live.domain.model

data class ContentModel(
    val id: String,

    val imageUrl: String,

    val isFavorite: Boolean,

    val name: String,

    val type: Int,

    val rate: Double
)
