/*
 * Describes one section parsed by Gson: its contents, id, title, view order, view type and type.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodHomeEntity(
    @SerializedName("contents")
    val contents: List<AodContentEntity>,

    @SerializedName("doesShowMore")
    val showMore: Boolean,

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("viewOrder")
    val viewOrder: Int,

    @SerializedName("viewType")
    val viewType: Int,

    @SerializedName("type")
    val type: String
)
