/*
 * Holds the detail payload of one video-on-demand item as Gson reads it from JSON. It combines
 * scalar metadata with nested objects: an episode list, seasons, related content, crew, producers,
 * key/value extra info, a trailer and a default play item. Nullable properties may be absent from
 * the response.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

data class VodDetailEntity(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Int,
    @SerializedName("imageURL") val imageUrl: String?,
    @SerializedName("mediaId") val mediaId: String?,
    @SerializedName("isDownload") val isDownload: Boolean?,
    @SerializedName("name") val name: String?,
    @SerializedName("ageRestriction") val ageRestriction: String,
    @SerializedName("dubbedType") val dubbedType: String,
    @SerializedName("description") val description: String?,
    @SerializedName("enName") val enName: String?,
    @SerializedName("genres") val genres: List<String>?,
    @SerializedName("isFavorited") val isFavorite: Boolean,
    @SerializedName("rate") val rate : Double?,
    @SerializedName("trailer") val trailer: VodTrailerEntity?,
    @SerializedName("rateCount") val rateCount : Int?,
    @SerializedName("episodes") val episodeList: VodDetailEpisodeListEntity?,
    @SerializedName("relatedContents") val relatedContent: VodDetailListEntity?,
    @SerializedName("seasons") val season: VodDetailListEntity?,
    @SerializedName("shareURL") val shareUrl: String,
    @SerializedName("crew") val crew: List<VodCrewEntity>?,
    @SerializedName("extraInfo") val extraInfo: List<VodDetailExtraInfoEntity>?,
    @SerializedName("producers") val producers: List<VodProducerEntity>?,
    @SerializedName("awards") val awards: List<String>?,
    @SerializedName("defaultPlayItem") val defaultPlayItem: PlayItem?
)
