/*
 * One content item as a value record; its kind is an integer code and its rating a Double.
 */
package com.cylara.user.home.domain.model

data class ContentModel(
    val id: String,
    val imageUrl: String,
    val isFavorite: Boolean,
    val name: String,
    val type: Int,
    val rate: Double,
)
