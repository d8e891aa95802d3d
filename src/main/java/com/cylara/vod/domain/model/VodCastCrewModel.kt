/*
 * One titled section of content items, with a layout type and a show-more flag.
 */
package com.cylara.vod.domain.model

data class VodCastCrewModel(
    val contents: List<VodContentModel>,
    val showMore: Boolean,
    val id: String,
    val title: String,
    val viewType: ViewType
)
