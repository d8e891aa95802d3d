/*
 * Groups a titled, identified list of content items with a showMore flag.
 */
package com.cylara.live.domain.model

data class UserContentModel(
    val contents: List<ContentModel>,
    val showMore: Boolean,
    val id: String,
    val title: String
)
