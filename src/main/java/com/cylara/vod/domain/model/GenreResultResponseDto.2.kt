package com.cylara.vod.domain.model

import com.cylara.vod.domain.model.filter.VodDateModel
import com.cylara.vod.domain.model.filter.VodFilterModel

/**
 * A null contents list yields an empty data list, not null.
 */
fun GenreResultResponseDto.toVodListModel(): VodListModel {
    val titleVodListModel = ""
    val totalCountVodListModel = ""
    
    return VodListModel(
        data = contents?.map { it.toVodContentModel() } ?: emptyList(),
        titleVodListModel = titleVodListModel,
        totalCountVodListModel = totalCountVodListModel,
        type = ListViewType.LIST,
        vodFilterModel = VodFilterModel(emptyList(), VodDateModel(0, 0), emptyList())
    )
}

/**
 * Absent DTO fields fall back to empty strings and zeros so the view model has no nulls there.
 */
private fun GenreResultItemDto.toVodContentModel(): VodContentModel {
    return VodContentModel(
        data = null,
        bannerLink = imageURL ?: "",
        thumbnailLink = "",
        contentId = id ?: "",
        rate = rate ?: 0.0,
        title = name ?: "",
        description = "",
        type = type ?: 0,
        status = null,
    )
}
