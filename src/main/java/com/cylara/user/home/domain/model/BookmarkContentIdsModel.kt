/*
 * Pairs a content id with an integer rangeTime, compared by value.
 */
package com.cylara.user.home.domain.model

data class BookmarkContentIdsModel(
    val id: String,
    val rangeTime: Int
)
