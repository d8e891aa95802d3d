/*
 * Groups content models with an id, title, view order and two view types.
 */
package com.cylara.vod.domain.model

data class VodHomeModel(
    val contents: List<VodContentModel>,
    val showMore: Boolean,
    val id: String,
    val title: String,
    val viewOrder: Int,
    val viewType: ViewType,
    val type: ListViewType
)
