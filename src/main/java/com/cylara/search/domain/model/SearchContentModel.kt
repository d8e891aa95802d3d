/*
 * Holds one search result item, with every field non-null, including ids, image, rating, numeric
 * type and Jalali begin time.
 */
package com.cylara.search.domain.model

data class SearchContentModel(
    val id: String,
    val channelNo: String,
    val imageUrl: String,
    val isFavorite: Boolean,
    val name: String,
    val rate: Double,
    val type: Int,
    val beginJalaliTime: String,
    val channelId: String,
    val mediaId: String,
    val isLenzCutContent: Boolean,
)
