/*
 * Pairs a title with an ordered list of content models.
 */
package com.cylara.aod.domain.model

data class AodDetailListModel(
    val contents: List<AodContentModel>,
    val title: String
)
