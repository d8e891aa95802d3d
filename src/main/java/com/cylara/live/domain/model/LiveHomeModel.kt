/*
 * Immutable section holder that groups content and program lists with an id, title, display order
 * and view type.
 */
package com.cylara.live.domain.model

data class LiveHomeModel(
    val contents: List<LiveContentModel>,
    val contentsProgram: List<LiveProgramModel>,
    val showMore: Boolean,
    val id: String,
    val title: String,
    val viewOrder: Int,
    val viewType: ViewType
)
