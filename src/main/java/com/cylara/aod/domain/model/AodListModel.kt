/*
 * Carries a list's contents, identity, layout type and the filters it offers.
 */
package com.cylara.aod.domain.model

import com.cylara.aod.domain.model.filter.AodFilterModel

data class AodListModel(
    val contents: List<AodContentModel>,
    val id: String,
    val title: String,
    val type: ListViewType,
    val filters: AodFilterModel
)
