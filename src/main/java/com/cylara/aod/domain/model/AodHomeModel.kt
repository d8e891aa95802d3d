/*
 * Groups one home section's contents with its display order and layout types.
 */
package com.cylara.aod.domain.model

data class AodHomeModel(
    val contents: List<AodContentModel>,
    val showMore: Boolean,
    val id: String,
    val title: String,
    val viewOrder: Int,
    val viewType: ViewType,
    val type: ListViewType
)
