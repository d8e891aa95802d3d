/*
 * Gathers all detail data for one item into one model: text metadata, a rating with its count,
 * episode, related and season lists, crew, producers and awards.
 */
package com.cylara.aod.domain.model

import com.cylara.aod.data.entity.PlayItem

/**
 * Only isFavorite is mutable, so it can change in place on an instance; defaultPlayItem may be
 * null.
 */
data class AodDetailModel(
    val id: String,
    val type: Int,
    val imageUrl: String,
    val name: String,
    val ageRestriction: String,
    val dubbedType: String,
    val description: String,
    val enName: String,
    val genres: List<String>,
    val defaultPlayItem: PlayItem?,
    var isFavorite: Boolean,
    val rate: Double,
    val rateCount: Int,
    val episode: AodEpisodeListModel,
    val relatedContent: AodDetailListModel,
    val season: AodDetailListModel,
    val shareUrl: String,
    val crew: List<AodCrewModel>,
    val extraInfo: List<AodDetailExtraInfoModel>,
    val producers: List<AodProducerModel>,
    val awards: List<String>
)
