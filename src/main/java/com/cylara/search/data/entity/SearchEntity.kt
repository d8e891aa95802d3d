/*
 * Gson-annotated data class holding one search result section as read from JSON, with its content
 * items, display hints and a flag that defaults to false when the constructor receives no value
 * for it.
 */
package com.cylara.search.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only contents and id are non-null here; showMore, title, viewType and listType may arrive as
 * null.
 */
data class SearchEntity(
    @SerializedName("contents")
    val contents: List<SearchContentEntity>,
    @SerializedName("doesShowMore")
    val showMore: Boolean?,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("viewType")
    val viewType: Int?,
    @SerializedName("listType")
    val listType: String?,
    @SerializedName("isLenzCutContent")
    val isLenzCutContent: Boolean = false,
)
