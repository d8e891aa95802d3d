/*
 * Serves the domain's AodRepository by forwarding each call to AodRemoteDataSource and turning the
 * returned entities into domain models inside Rx map. Nullable entity fields are replaced with
 * empty strings, zeros, false or empty lists, so the mapped models do not carry those nulls. Write
 * calls for favorites, playlists and rating return the data source's Completable unchanged. Adding
 * or removing a favorite also sets a shared preference flag. The filtered list calls build an
 * AodSelectedFilterEntity from an optional selected-filter model before sending the request.
 */
package com.cylara.aod.data

import com.cylara.aod.data.dataSource.remote.AodRemoteDataSource
import com.cylara.aod.data.entity.AodCastCrewEntity
import com.cylara.aod.data.entity.AodContentEntity
import com.cylara.aod.data.entity.AodCountryEntity
import com.cylara.aod.data.entity.AodDateEntity
import com.cylara.aod.data.entity.AodDetailEpisodeListEntity
import com.cylara.aod.data.entity.AodDetailListEntity
import com.cylara.aod.data.entity.AodEpisodeEntity
import com.cylara.aod.data.entity.AodHomeEntity
import com.cylara.aod.data.entity.AodSelectedFilterEntity
import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodCastCrewModel
import com.cylara.aod.domain.model.AodContentModel
import com.cylara.aod.domain.model.AodCrewDetailModel
import com.cylara.aod.domain.model.AodCrewModel
import com.cylara.aod.domain.model.AodDetailExtraInfoModel
import com.cylara.aod.domain.model.AodDetailListModel
import com.cylara.aod.domain.model.AodDetailModel
import com.cylara.aod.domain.model.AodEpisodeListModel
import com.cylara.aod.domain.model.AodEpisodeModel
import com.cylara.aod.domain.model.AodHomeModel
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodProducerModel
import com.cylara.aod.domain.model.AodSelectedFilterModel
import com.cylara.aod.domain.model.BaseAodHomeModel
import com.cylara.aod.domain.model.ListViewType
import com.cylara.aod.domain.model.ViewType
import com.cylara.aod.domain.model.filter.AodCountryModel
import com.cylara.aod.domain.model.filter.AodDateModel
import com.cylara.aod.domain.model.filter.AodFilterModel
import com.cylara.core.helper.network.AppPreferences

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Depends only on the injected data source and keeps no state of its own, apart from the global
 * preference flag written by the favorite calls.
 */
class AodRepositoryImpl @Inject constructor(
    private val aodRemoteDataSource: AodRemoteDataSource
) : AodRepository {

    /**
     * The image prefers bigImage and falls back to imageURL, then to an empty string; for example,
     * bigImage null and imageURL "x" gives "x". A missing rate becomes 0.0, while id is passed
     * through as is.
     */
    private fun mapContentModel(data: AodContentEntity): AodContentModel = AodContentModel(
        data.bigImage ?: data.imageURL.orEmpty(),
        data.iconUrl.orEmpty(),
        data.id,
        data.rate ?: 0.0,
        data.name.orEmpty(),
        data.description.orEmpty()
    )

    private fun mapCountryModel(data: AodCountryEntity): AodCountryModel = AodCountryModel(
        data.id.orEmpty(),
        data.name.orEmpty()
    )

    /**
     * Accepts a null entity, so a missing filters block or date block yields AodDateModel(0, 0).
     */
    private fun mapDateModel(data: AodDateEntity?): AodDateModel = AodDateModel(
        data?.from ?: 0,
        data?.to ?: 0
    )

    /**
     * A null entity or a null contents list gives an empty list with an empty title, so detail
     * screens get a model even when the response has no section.
     */
    private fun mapDetailListModel(data: AodDetailListEntity?): AodDetailListModel = AodDetailListModel(
        data?.contents?.map { mapContentModel(it) }.orEmpty(),
        data?.title.orEmpty()
    )

    /**
     * Same null handling as mapDetailListModel, but for episodes.
     */
    private fun mapEpisodeListModel(data: AodDetailEpisodeListEntity?): AodEpisodeListModel = AodEpisodeListModel(
        data?.episodes?.map { mapEpisodeModel(it) }.orEmpty(),
        data?.title.orEmpty()
    )

    private fun mapEpisodeModel(data: AodEpisodeEntity): AodEpisodeModel = AodEpisodeModel(
        data.duration ?: 0,
        data.id,
        data.name.orEmpty(),
        data.publishDate.orEmpty(),
        data.type
    )

    /**
     * Editorial feature rows are cut to their first four items; a row of 10 contents with that
     * view type gives 4 models, while any other view type keeps all 10. The raw viewType and type
     * values are resolved through ViewType.get and ListViewType.get.
     */
    private fun mapHomeModel(data: AodHomeEntity): AodHomeModel = AodHomeModel(
        contents = if (data.viewType == ViewType.EDITORIAL_FEATURE.type) data.contents.take(4)
            .map { mapContentModel(it) } else data.contents.map { mapContentModel(it) },
        data.showMore,
        data.id,
        data.title,
        data.viewOrder,
        ViewType.get(data.viewType),
        ListViewType.get(data.type)
    )

    /**
     * Despite its name, maps a cast/crew row; a null entity gives empty contents, showMore false,
     * empty id and title, and the PORTRAIT view type.
     */
    private fun mapListModel(data: AodCastCrewEntity?): AodCastCrewModel = AodCastCrewModel(
        data?.contents?.map { mapContentModel(it) }.orEmpty(),
        data?.showMore ?: false,
        data?.id.orEmpty(),
        data?.title.orEmpty(),
        ViewType.get(data?.viewType ?: ViewType.PORTRAIT.type)
    )

    /**
     * The flag is written when this method is called, before the returned Completable is
     * subscribed, so it is set even if the request later fails or is never run. If
     * AppPreferences.preferences is null, nothing is saved.
     */
    override fun addFavorite(id: String): Completable {
        AppPreferences.preferences?.saveBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
        return aodRemoteDataSource.addFavorite(id)
    }

    override fun addPlayList(id: String): Completable {
        return aodRemoteDataSource.addPlayList(id)
    }

    /**
     * The episode response is mapped without a title, so the returned list model always has an
     * empty title.
     */
    override fun aodEpisode(
        id: String, page: Int, size: Int
    ): Single<AodEpisodeListModel> =
        aodRemoteDataSource.getEpisode(id, page, size).map { aodEpisodeEntity ->
            AodEpisodeListModel(
                aodEpisodeEntity.episodes.map { mapEpisodeModel(it) }, ""
            )
        }

    /**
     * A null result list gives an empty list rather than an error.
     */
    override fun castCrew(query: String): Single<List<AodCastCrewModel>> =
        aodRemoteDataSource.castCrewList(query).map { aodCastCrewResponseEntity ->
            aodCastCrewResponseEntity.result?.map { mapListModel(it) }.orEmpty()
        }

    /**
     * When the response has no viewType, CATEGORY_LIST is used. Missing filter countries or genres
     * become empty lists, and a missing date becomes (0, 0).
     */
    override fun category(
        id: String
    ): Single<AodListModel> =
        aodRemoteDataSource.getCategory(id).map { entity ->
            AodListModel(
                entity.contents.map { mapContentModel(it) },
                entity.id.orEmpty(),
                entity.title.orEmpty(),
                ListViewType.get(entity.viewType ?: ListViewType.CATEGORY_LIST.type),
                AodFilterModel(entity.filters?.countries?.map { mapCountryModel(it) } ?: arrayListOf(),
                    mapDateModel(entity.filters?.date), entity.filters?.genres ?: arrayListOf())
            )
        }

    /**
     * With a null model, the request still carries a filter entity: empty country and genre lists
     * and an AodDateEntity whose from and to are both null. The fallback view type here is
     * CATEGORY_INNER_LIST.
     */
    override fun categoryInner(
        id: String,
        page: Int,
        size: Int,
        model: AodSelectedFilterModel?
    ): Single<AodListModel> = aodRemoteDataSource.getCategoryInner(
        id,
        page,
        size,
        AodSelectedFilterEntity(
            model?.countries.orEmpty(), AodDateEntity(
                model?.date?.from, model?.date?.to
            ), model?.genres.orEmpty()
        )
    ).map { entity ->
        AodListModel(entity.contents.map { mapContentModel(it) },
            entity.id.orEmpty(),
            entity.title.orEmpty(),
            ListViewType.get(entity.viewType ?: ListViewType.CATEGORY_INNER_LIST.type),
            AodFilterModel(entity.filters?.countries?.map { mapCountryModel(it) } ?: arrayListOf(),
                mapDateModel(entity.filters?.date),
                entity.filters?.genres ?: arrayListOf()))
    }

    /**
     * Only birthday, description, imageUrl and name get empty-string defaults; id and awards are
     * passed as received.
     */
    override fun crew(id: String): Single<AodCrewDetailModel> =
        aodRemoteDataSource.getCrew(id).map {
            AodCrewDetailModel(
                it.birthday.orEmpty(), it.description.orEmpty(), it.id, it.imageUrl.orEmpty(), it.name.orEmpty(), it.awards
            )
        }

    override fun deletePlayList(id: String): Completable {
        return aodRemoteDataSource.deletePlayList(id)
    }

    /**
     * Inside the crew, extraInfo and producers lambdas, `it` refers to each list element, not to
     * the detail entity. relatedContent and season both go through mapDetailListModel, so a
     * missing section becomes an empty titled list.
     */
    override fun detail(id: String): Single<AodDetailModel> =
        aodRemoteDataSource.getDetail(id).map {
            AodDetailModel(
                it.id,
                it.type,
                it.imageUrl.orEmpty(),
                it.name.orEmpty(),
                it.ageRestriction.orEmpty(),
                it.dubbedType.orEmpty(),
                it.description.orEmpty(),
                it.enName.orEmpty(),
                it.genres.orEmpty(),
                it.defaultPlayItem,
                it.isFavorite,
                it.rate ?: 0.0,
                it.rateCount ?: 0,
                mapEpisodeListModel(it.episodeList),
                mapDetailListModel(it.relatedContent),
                mapDetailListModel(it.season),
                it.shareUrl,
                it.crew?.map { AodCrewModel(it.imageUrl.orEmpty(), it.id, it.role, it.name.orEmpty()) }.orEmpty(),
                it.extraInfo?.map { AodDetailExtraInfoModel(it.key, it.value) }.orEmpty(),
                it.producers?.map { AodProducerModel(it.id, it.name) }.orEmpty(),
                it.awards.orEmpty()
            )
        }

    /**
     * Same mapping as category, but the fallback view type is GENRE_LIST.
     */
    override fun genre(): Single<AodListModel> =
        aodRemoteDataSource.getGenre().map { genreEntity ->
            AodListModel(
                genreEntity.contents.map { mapContentModel(it) },
                genreEntity.id.orEmpty(),
                genreEntity.title.orEmpty(),
                ListViewType.get(genreEntity.viewType ?: ListViewType.GENRE_LIST.type),
                AodFilterModel(genreEntity.filters?.countries?.map { mapCountryModel(it) } ?: arrayListOf(),
                    mapDateModel(genreEntity.filters?.date),
                    genreEntity.filters?.genres ?: arrayListOf())
            )
        }

    /**
     * Looks up by genre name rather than id. It builds the filter entity the same way as
     * categoryInner and falls back to GENRE_INNER_LIST.
     */
    override fun genreInner(
        name: String,
        page: Int,
        size: Int,
        model: AodSelectedFilterModel?
    ): Single<AodListModel> = aodRemoteDataSource.getGenreInner(
        name,
        page,
        size,
        AodSelectedFilterEntity(
            model?.countries.orEmpty(), AodDateEntity(
                model?.date?.from, model?.date?.to
            ), model?.genres.orEmpty()
        )
    ).map { response ->
        AodListModel(response.contents.map { mapContentModel(it) },
            response.id.orEmpty(),
            response.title.orEmpty(),
            ListViewType.get(response.viewType ?: ListViewType.GENRE_INNER_LIST.type),
            AodFilterModel(response.filters?.countries?.map { mapCountryModel(it) } ?: arrayListOf(),
                mapDateModel(response.filters?.date),
                response.filters?.genres ?: arrayListOf()))
    }

    /**
     * A null result list becomes an empty list. total, shouldReset and version are passed through
     * unchanged for the caller to act on.
     */
    override fun home(
        version: String, page: Int, size: Int
    ): Single<BaseAodHomeModel> = aodRemoteDataSource.getHome(
        version, page, size
    ).map { aodHomeResponse ->
        BaseAodHomeModel(
            aodHomeResponse.total,
            aodHomeResponse.result?.map { mapHomeModel(it) } ?: arrayListOf(),
            aodHomeResponse.shouldReset,
            aodHomeResponse.version
        )
    }

    /**
     * Same filter building as the other paged calls, with LIST as the fallback view type.
     */
    override fun list(
        id: String,
        page: Int,
        size: Int,
        model: AodSelectedFilterModel?
    ): Single<AodListModel> = aodRemoteDataSource.getList(
        id,
        page,
        size,
        AodSelectedFilterEntity(
            model?.countries.orEmpty(), AodDateEntity(
                model?.date?.from, model?.date?.to
            ), model?.genres.orEmpty()
        )
    ).map { entity ->
        AodListModel(
            entity.contents.map { mapContentModel(it) },
            entity.id.orEmpty(),
            entity.title.orEmpty(),
            ListViewType.get(entity.viewType ?: ListViewType.LIST.type),
            AodFilterModel(
                entity.filters?.countries?.map { mapCountryModel(it) } ?: arrayListOf(),
                mapDateModel(entity.filters?.date),
                entity.filters?.genres ?: arrayListOf()
            )
        )
    }

    /**
     * Plain pass-through; score is sent unchanged, with no range check here.
     */
    override fun rating(id: String, type: String, score: Int): Completable {
        return aodRemoteDataSource.rating(id, type, score)
    }

    /**
     * Sets the same preference flag as addFavorite, with the same timing: on call, not on
     * completion.
     */
    override fun removeFavorite(id: String): Completable {
        AppPreferences.preferences?.saveBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
        return aodRemoteDataSource.removeFavorite(id)
    }

    /**
     * When response.result is null, the Single emits an empty LIST model with date (0, 0) instead
     * of failing. Callers cannot tell a missing result from an empty search.
     */
    override fun searchList(query: String, id: String, page: Int, size: Int): Single<AodListModel> =
        aodRemoteDataSource.searchList(query, id, page, size).map { response ->
            response.result?.let { entity ->
                AodListModel(
                    entity.contents.map { mapContentModel(it) },
                    entity.id.orEmpty(),
                    entity.title.orEmpty(),
                    ListViewType.get(entity.viewType ?: ListViewType.LIST.type),
                    AodFilterModel(entity.filters?.countries?.map { mapCountryModel(it) } ?: arrayListOf(),
                        mapDateModel(entity.filters?.date),
                        entity.filters?.genres ?: arrayListOf())
                )
            } ?: AodListModel(emptyList(), "", "", ListViewType.LIST, AodFilterModel(emptyList(), AodDateModel(0, 0), emptyList()))
        }
}
