/*
 * Holds one content item as read from JSON by Gson. Each property is tied to a JSON key through
 * @SerializedName, so the Kotlin name and the key can differ: rated fills ageRestriction, favorite
 * fills isFavorite, and pictures fills picturesDto. Renaming a property keeps the mapping, but
 * changing a key string breaks it.
 */
package com.cylara.vod.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so an instance can be changed after parsing. Most properties have
 * defaults, but shareUrl, isFavorite and ageRestriction have none, so any direct constructor call
 * must pass them. langueges is the only list that is not nullable.
 */
data class ContentDto constructor(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("titles")
        var titles: List<TitlesDto>? = listOf(),

        @SerializedName("duration")
        var duration: Int? = null,

        @SerializedName("produce_date")
        var produceDate: String? = null,

        @SerializedName("produce_orgins")
        var produceOrgins: List<String>? = listOf(),

        @SerializedName("genres")
        var genres: List<GenresDto>? = listOf(),

        @SerializedName("langueges")
        var langueges: List<String> = listOf(),

        @SerializedName("have_subtitle")
        var haveSubtitle: Boolean? = null,

        @SerializedName("score")
        var score: Float? = null,

        @SerializedName("episode")
        var episode: Int? = null,

        @SerializedName("season")
        var season: Int? = null,

        @SerializedName("ContentType")
        var ContentType: String? = null,

        @SerializedName("introduce")
        var introduce: String? = null,

        @SerializedName("pictures")
        var picturesDto: PicturesDto? = PicturesDto(),

        @SerializedName("crews")
        var crews: List<VodCrewEntity>? = listOf(),

        @SerializedName("shareURL")
        var shareUrl: String?,

        @SerializedName("favorite")
        var isFavorite: Boolean,

        @SerializedName("rated")
        var ageRestriction: String?

)
