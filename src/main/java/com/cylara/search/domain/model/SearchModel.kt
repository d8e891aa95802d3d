/*
 * Holds one search section, with non-null fields and typed viewType and listType enums.
 */
package com.cylara.search.domain.model

data class SearchModel(
    val contents: List<SearchContentModel>,
    val showMore: Boolean,
    val id: String,
    val title: String,
    val viewType: ViewType,
    val listType: ListViewType,
    val isLenzCutContent: Boolean,
)
