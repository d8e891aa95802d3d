package com.cylara.live.domain.model

/**
 * Immutable value with a category id, name and isCurrent flag; equality compares all three.
 */
data class ChannelCategoryModel(
    val id: String,
    val name: String,
    val isCurrent: Boolean
)
