/*
 * Immutable value pairing a string id with an integer rangeTime; equality compares both fields.
 */
package com.cylara.live.domain.model

data class BookmarkContentIdsModel(
    val id: String,
    val rangeTime: Int
)
