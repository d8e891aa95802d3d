/*
 * Turns a Gson-parsed genre response into a VodListModel for display as a plain LIST. Each item
 * becomes a VodContentModel, with empty strings, 0.0 or 0 used where the JSON value is null. The
 * list itself gets empty id and title strings and a filter with no entries and a zero date range.
 */
package com.cylara.vod.domain.model

import com.google.gson.annotations.SerializedName
import com.cylara.vod.domain.model.filter.VodDateModel
import com.cylara.vod.domain.model.filter.VodFilterModel

data class GenreResultResponseDto(
    @SerializedName("contents")
    val contents: List<GenreResultItemDto>?
)

fun GenreResultResponseDto.toVodListModel(): VodListModel {
    val titleVodListModel = ""
    val totalCountVodListModel = ""
    
    /**
     * A null contents array yields an empty list rather than failing.
     */
    return VodListModel(
        contents = contents?.map { it.toVodContentModel() } ?: emptyList(),
        id = titleVodListModel,
        title = totalCountVodListModel,
        type = ListViewType.LIST,
        filters = VodFilterModel(emptyList(), VodDateModel(0, 0), emptyList())
    )
}

/**
 * Fields a genre item does not carry (external URL, icon, description, live) are set to null or
 * empty.
 */
private fun GenreResultItemDto.toVodContentModel(): VodContentModel {
    return VodContentModel(
        externalURL = null,
        imageUrl = imageURL ?: "",
        iconUrl = "",
        id = id ?: "",
        rate = rate ?: 0.0,
        name = name ?: "",
        description = "",
        type = type ?: 0,
        live = null,
    )
}
