/*
 * Pairs a section title with its ordered list of content items.
 */
package com.cylara.vod.domain.model

data class VodDetailListModel(
    val contents: List<VodContentModel>,
    val title: String
)
