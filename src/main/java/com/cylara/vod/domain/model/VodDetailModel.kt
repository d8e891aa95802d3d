/*
 * Maps Content into display models and bundles a content list with the index being shown, deriving
 * current, next and episode entries once at construction.
 */
package com.cylara.vod.domain.model

import java.math.BigDecimal
import java.math.RoundingMode

fun Content.toVodContentModel(): VodContentModel {
    return VodContentModel(
        null,
        pictures.icon,
        pictures.icon,
        id,
        BigDecimal(score.toString()).setScale(1, RoundingMode.UP).toDouble(),
        fullName(),
        introduce,
        0,
        null
    )
}

fun Content.toVodEpisodeModel(): VodEpisodeModel {
    return VodEpisodeModel(
        duration,
        id,
        fullName(),
        produceYear,
        0,
        id,
        true,
        pictures.icon
    )
}

data class VodDetailModel(
    val id: String,
    val seasonCount: Int?,
    val contents: List<Content>,
    val next: Int?,
    val currentIndex: Int,
    val count: Int?,
    private val rootType: String?,
    val copyrighted: Boolean?,
    val message: String?
) {

    /**
     * Throws when currentIndex is outside contents.
     */
    val currentItem: Content = contents[currentIndex]

    val isSeries: Boolean = rootType == "Series"

    /**
     * Only series have a next item; there is none when the next index equals count or passes the
     * list end, e.g. index 4 with count 5.
     */
    val nextContent: Content? =
        if (isSeries && ((count == null) || (currentIndex + 1 != count))) contents.getOrNull(currentIndex + 1) else null

    val episodes: List<VodEpisodeModel> = contents.map {
        it.toVodEpisodeModel()
    }

    val selectedEpisode = currentItem.toVodEpisodeModel()

    val type: Int
        get() = 0

}
