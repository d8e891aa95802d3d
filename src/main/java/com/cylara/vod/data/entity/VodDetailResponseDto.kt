/*
 * Turns the VOD detail JSON payload into the domain VodDetailModel. toVodDetailModel maps each
 * ContentDto through toContent, which in turn uses the title, genre, picture and crew mappers.
 * Missing strings become empty, missing numbers become zero, and missing lists become empty.
 */
package com.cylara.vod.data.entity

import com.cylara.vod.domain.model.Content
import com.cylara.vod.domain.model.Genres
import com.cylara.vod.domain.model.Pictures
import com.cylara.vod.domain.model.Titles
import com.cylara.vod.domain.model.VodDetailModel
import com.google.gson.annotations.SerializedName

fun TitlesDto.toTitles() = Titles(
    key ?: "",
    value ?: ""
)

fun GenresDto.toGenre() = Genres(
    id ?: "",
    title ?: ""
)

fun PicturesDto.toPictures() = Pictures(
    poster ?: "",
    icon ?: "",
    background ?: ""
)

/**
 * Arguments are positional, so their order must match the Content constructor. langueges, episode,
 * season, shareUrl, ageRestriction and isFavorite are passed through with no fallback.
 */
fun ContentDto.toContent() = Content(
    id ?: "",
    titles?.map { it.toTitles() } ?: emptyList(),
    duration ?: 0,
    produceDate ?: "",
    introduce ?: "",
    produceOrgins ?: emptyList(),
    // At most the first two genres are kept
    genres = when ((genres?.size ?: 0) < 2) {
        true -> {
            genres?.map { it.toGenre() } ?: emptyList()
        }

        false -> {
            // Every genre is mapped before truncation, so five genres produce five Genres, and
            // subList(0, 2) then keeps indices 0 and 1.
            genres?.map { it.toGenre() }?.subList(0, 2) ?: emptyList()
        }
    },
    langueges,
    haveSubtitle ?: false,
    score ?: 0.0F,
    episode,
    season,
    ContentType ?: "",
    picturesDto?.toPictures() ?: Pictures("", "", ""),
    crews?.map { it.toCrew() } ?: emptyList(),
    shareUrl,
    ageRestriction,
    isFavorite

)

fun VodDetailResponseDto.toVodDetailModel() = VodDetailModel(
    rootID ?: "",
    seasonCount,
    (contents as List<ContentDto>?)?.map { it.toContent() } ?: emptyList(),
    next,
    current ?: 0,
    count,
    rootType,
    copyrighted,
    message
)

data class VodDetailResponseDto(
    @SerializedName("root_content")
    var rootID: String? = null,

    @SerializedName("root_type")
    var rootType: String? = null,

    @SerializedName("season_count")
    var seasonCount: Int? = null,

    @SerializedName("contents")
    var contents: List<ContentDto>,

    @SerializedName("next")
    var next: Int?,

    @SerializedName("current")
    var current: Int?,

    @SerializedName("count")
    var count: Int?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("copyrighted")
    var copyrighted: Boolean?
)
