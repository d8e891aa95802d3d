/*
 * Immutable bundle of one list's contents, id, title, view type and available filters.
 */
package com.cylara.vod.domain.model

import com.cylara.vod.domain.model.filter.VodFilterModel

data class VodListModel(
    val contents: List<VodContentModel>,
    val id: String,
    val title: String,
    val type: ListViewType,
    val filters: VodFilterModel
)
