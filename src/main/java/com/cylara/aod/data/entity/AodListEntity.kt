/*
 * Carries a content list with an optional id, title and type, plus filter options that may be
 * absent.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

data class AodListEntity(
    @SerializedName("contents")
    val contents: List<AodContentEntity>,

    @SerializedName("id")
    val id: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val viewType: String?,

    @SerializedName("filters")
    val filters : AodFilterEntity?
)
