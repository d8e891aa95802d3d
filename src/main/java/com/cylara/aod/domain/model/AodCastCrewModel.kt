/*
 * Titled group of content items with an id, a show-more flag and a view type.
 */
package com.cylara.aod.domain.model

data class AodCastCrewModel(
    val contents: List<AodContentModel>,
    val showMore: Boolean,
    val id: String,
    val title: String,
    val viewType: ViewType
)
