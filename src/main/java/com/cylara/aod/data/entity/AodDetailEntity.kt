/*
 * Holds one detail payload parsed by Gson; @SerializedName binds each property to its JSON key, so
 * names such as isFavorite, episodeList and season differ from the keys isFavorited, tracks and
 * seasons. Related contents and seasons share one list shape, while tracks use the episode list
 * shape.
 */
package com.cylara.aod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Nullable properties cover keys the payload may omit; Gson sets fields by reflection without
 * checking Kotlin nullability, so a missing key can still leave a non-null property null.
 */
data class AodDetailEntity(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Int,
    @SerializedName("imageURL") val imageUrl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("ageRestriction") val ageRestriction: String,
    @SerializedName("dubbedType") val dubbedType: String,
    @SerializedName("description") val description: String?,
    @SerializedName("enName") val enName: String?,
    @SerializedName("genres") val genres: List<String>?,
    @SerializedName("isFavorited") val isFavorite: Boolean,
    @SerializedName("rate") val rate: Double?,
    @SerializedName("rateCount") val rateCount: Int?,
    @SerializedName("tracks") val episodeList: AodDetailEpisodeListEntity?,
    @SerializedName("relatedContents") val relatedContent: AodDetailListEntity?,
    @SerializedName("seasons") val season: AodDetailListEntity?,
    @SerializedName("shareURL") val shareUrl: String,
    @SerializedName("crew") val crew: List<AodCrewEntity>?,
    @SerializedName("extraInfo") val extraInfo: List<AodDetailExtraInfoEntity>?,
    @SerializedName("producers") val producers: List<AodProducerEntity>?,
    @SerializedName("awards") val awards: List<String>?,
    @SerializedName("defaultPlayItem") val defaultPlayItem: PlayItem?,
)
