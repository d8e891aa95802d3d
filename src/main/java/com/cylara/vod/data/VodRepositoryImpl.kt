/*
 * Turns remote VOD responses into domain models for the VodRepository interface. Each public
 * method calls one VodRemoteDataSource method and converts its result inside an RxJava map, so
 * conversion runs only when the Single emits and errors pass through untouched. Missing values
 * become empty strings, zeros, false or empty lists, so callers receive non-null models. The
 * private mappers at the bottom are shared by several public methods, with mapContentModel used
 * for every content item. The only state is the injected data source, apart from a preferences
 * flag that the favorite methods write.
 */
package com.cylara.vod.data

import com.cylara.core.helper.network.AppPreferences
import com.cylara.vod.data.dataSource.remote.VodRemoteDataSource
import com.cylara.vod.data.entity.VodCastCrewEntity
import com.cylara.vod.data.entity.VodContentEntity
import com.cylara.vod.data.entity.VodCountryEntity
import com.cylara.vod.data.entity.VodDateEntity
import com.cylara.vod.data.entity.VodDetailEpisodeListEntity
import com.cylara.vod.data.entity.VodDetailListEntity
import com.cylara.vod.data.entity.VodEpisodeEntity
import com.cylara.vod.data.entity.VodHomeEntity
import com.cylara.vod.data.entity.VodSelectedFilterEntity
import com.cylara.vod.data.entity.toVodDetailModel
import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.BaseVodHomeModel
import com.cylara.vod.domain.model.ListViewType
import com.cylara.vod.domain.model.LiveModel
import com.cylara.vod.domain.model.ViewType
import com.cylara.vod.domain.model.VodCastCrewModel
import com.cylara.vod.domain.model.VodContentModel
import com.cylara.vod.domain.model.VodCrewDetailModel
import com.cylara.vod.domain.model.VodDetailListModel
import com.cylara.vod.domain.model.VodEpisodeListModel
import com.cylara.vod.domain.model.VodEpisodeModel
import com.cylara.vod.domain.model.VodHomeModel
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel
import com.cylara.vod.domain.model.filter.VodCountryModel
import com.cylara.vod.domain.model.filter.VodDateModel
import com.cylara.vod.domain.model.filter.VodFilterModel
import com.cylara.vod.domain.model.toVodListModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import vod.genre.result.VodType

/**
 * Holds no state of its own, so one instance can serve concurrent calls as far as the data source
 * allows.
 */
class VodRepositoryImpl @Inject constructor(
    private val vodRemoteDataSource: VodRemoteDataSource
) : VodRepository {

    /**
     * Builds home sections from one page of the response; total, shouldReset and version are
     * copied through unchanged.
     */
    override fun home(version: String, page: Int, pageSize: Int) =
        with(vodRemoteDataSource) {
            getHome(version, page, pageSize)
                .map { response ->
                    val newsList: ArrayList<VodHomeModel> = ArrayList()

                    // A null result yields a BaseVodHomeModel with an empty list rather than an
                    // error.
                    response.result?.forEach { vodHomeEntity ->
                        val model = mapHomeModel(vodHomeEntity)
                        // Sections for which mapHomeModel returns null are dropped, so five
                        // sections with one editorial feature produce four models.
                        model?.let { newsList.add(it) }
                    }
                    BaseVodHomeModel(
                        response.total,
                        newsList,
                        response.shouldReset,
                        response.version
                    )
                }
        }

    /**
     * When the response has no viewType, CATEGORY_LIST is used; missing filters give empty
     * countries and genres and a date range of 0 to 0.
     */
    override fun category(id: String) =
        with(vodRemoteDataSource) {
            getCategory(id)
                .map { response ->
                    VodListModel(
                        response.contents.map { mapContentModel(it) },
                        response.id ?: "",
                        response.title ?: "",
                        ListViewType.get(response.viewType ?: ListViewType.CATEGORY_LIST.type),
                        VodFilterModel(
                            response.filters?.countries?.map { mapCountryModel(it) } ?: ArrayList(),
                            mapDateModel(response.filters?.date),
                            response.filters?.genres ?: ArrayList()
                        )
                    )
                }
        }

    /**
     * Text fields fall back to empty strings, while id and awards are passed on as received.
     */
    override fun crew(id: String) =
        with(vodRemoteDataSource) {
            getCrew(id)
                .map { response ->
                    VodCrewDetailModel(
                        response.birthday ?: "",
                        response.description ?: "",
                        response.id,
                        response.imageUrl ?: "",
                        response.name ?: "",
                        response.awards
                    )
                }
        }

    /**
     * All field conversion is left to the toVodDetailModel extension on the response entity.
     */
    override fun detail(id: String) =
        with(vodRemoteDataSource) {
            getDetail(id)
                .map { response ->
                    response.toVodDetailModel()
                }
        }

    /**
     * Each cast or crew section goes through mapListModel; a null result becomes an empty list.
     */
    override fun castCrew(query: String) =
        with(vodRemoteDataSource) {
            castCrewList(query)
                .map { response ->
                    response.result?.map { mapListModel(it) } ?: emptyList()
                }
        }

    /**
     * Paging variant of castCrew that returns a single list model.
     */
    override fun castCrewListMore(query: String, id: String, page: Int, pageSize: Int) =
        with(vodRemoteDataSource) {
            // With the data source as the innermost receiver of with, a data-source member of this
            // name and signature is chosen over this override.
            castCrewListMore(query, id, page, pageSize)
                .map { response ->
                    response.result
                        ?.let { result ->
                            VodListModel(
                                result.contents.map { mapContentModel(it) },
                                result.id ?: "",
                                result.title ?: "",
                                ListViewType.get(result.viewType ?: ListViewType.LIST.type),
                                VodFilterModel(
                                    result.filters?.countries?.map { mapCountryModel(it) }
                                        ?: ArrayList(),
                                    mapDateModel(result.filters?.date),
                                    result.filters?.genres ?: ArrayList()
                                )
                            )
                        } ?: let {
                        // When the response has no result, an empty LIST-type model with a 0 to 0
                        // date range is emitted, so subscribers get a value instead of an error;
                        // the range matches what mapDateModel(null) would produce.
                        VodListModel(
                            emptyList(),
                            "",
                            "",
                            ListViewType.LIST,
                            VodFilterModel(
                                emptyList(),
                                VodDateModel(0, 0),
                                emptyList()
                            )
                        )
                    }
                }
        }

    /**
     * The flag is written at call time, before the returned Completable is subscribed, and it is
     * still set if the remote call later fails or is never subscribed.
     */
    override fun addFavorite(id: String): Completable {
        // If preferences are not available, the flag is skipped silently and the remote call is
        // still returned.
        AppPreferences.preferences?.let {
            it.saveBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
        }
        return vodRemoteDataSource.addFavorite(id)
    }

    /**
     * Mirrors addFavorite: the same flag is set eagerly, then the data source's removal
     * Completable is returned.
     */
    override fun removeFavorite(id: String): Completable {
        AppPreferences.preferences?.let {
            it.saveBoolean("HEART_BEAT_FAVORITE_VERSION_UPDATED", true)
        }
        return vodRemoteDataSource.removeFavorite(id)
    }

    /**
     * Same conversion as category, but the view type defaults to GENRE_LIST.
     */
    override fun genre() =
        with(vodRemoteDataSource) {
            getGenre()
                .map { response ->
                    VodListModel(
                        response.contents.map { mapContentModel(it) },
                        response.id ?: "",
                        response.title ?: "",
                        ListViewType.get(response.viewType ?: ListViewType.GENRE_LIST.type),
                        VodFilterModel(
                            response.filters?.countries?.map { mapCountryModel(it) } ?: ArrayList(),
                            mapDateModel(response.filters?.date),
                            response.filters?.genres ?: ArrayList()
                        )
                    )
                }
        }

    /**
     * Only the contents of the converted detail model are emitted, and the rest of the detail is
     * discarded.
     */
    override fun episodes(id: String, page: Int) = with(vodRemoteDataSource) {
        getEpisodes(id, page)
            .map { response -> response.toVodDetailModel().contents }
    }

    /**
     * Emits the full converted detail model for related content.
     */
    override fun related(id: String) = with(vodRemoteDataSource) {
        getRelated(id)
            .map { response -> response.toVodDetailModel() }
    }

    /**
     * A null filter still sends a filter entity: an empty countries string, a date entity with
     * null from and to, and an empty genre list.
     */
    override fun categoryInner(
        id: String,
        page: Int,
        pageSize: Int,
        filter: VodSelectedFilterModel?
    ) = with(vodRemoteDataSource) {
        // Example: a filter with countries set and date from 2000 to 2010 and no genres produces
        // VodSelectedFilterEntity(countries, VodDateEntity(2000, 2010), emptyList()).
        getCategoryInner(
            id,
            page,
            pageSize,
            VodSelectedFilterEntity(
                filter?.countries ?: "",
                VodDateEntity(filter?.date?.from, filter?.date?.to),
                filter?.genres ?: emptyList()
            )
        ).map { response ->
            VodListModel(
                response.contents.map { mapContentModel(it) },
                response.id ?: "",
                response.title ?: "",
                ListViewType.get(response.viewType ?: ListViewType.CATEGORY_INNER_LIST.type),
                VodFilterModel(
                    response.filters?.countries?.map { mapCountryModel(it) } ?: ArrayList(),
                    mapDateModel(response.filters?.date),
                    response.filters?.genres ?: ArrayList()
                )
            )
        }
    }

    /**
     * Same request and conversion as categoryInner, with LIST as the view type fallback.
     */
    override fun list(
        id: String,
        page: Int,
        pageSize: Int,
        filter: VodSelectedFilterModel?
    ) = with(vodRemoteDataSource) {
        getList(
            id,
            page,
            pageSize,
            VodSelectedFilterEntity(
                filter?.countries ?: "",
                VodDateEntity(filter?.date?.from, filter?.date?.to),
                filter?.genres ?: emptyList()
            )
        ).map { response ->
            VodListModel(
                response.contents.map { mapContentModel(it) },
                response.id ?: "",
                response.title ?: "",
                ListViewType.get(response.viewType ?: ListViewType.LIST.type),
                VodFilterModel(
                    response.filters?.countries?.map { mapCountryModel(it) } ?: ArrayList(),
                    mapDateModel(response.filters?.date),
                    response.filters?.genres ?: ArrayList()
                )
            )
        }
    }

    /**
     * Unfiltered paging request; the view type falls back to LIST.
     */
    override fun liveList(id: String, page: Int, pageSize: Int) =
        with(vodRemoteDataSource) {
            // Resolves to the data source's liveList through the with receiver, as in
            // castCrewListMore.
            liveList(id, page, pageSize)
                .map { response ->
                    VodListModel(
                        response.contents.map { mapContentModel(it) },
                        response.id ?: "",
                        response.title ?: "",
                        ListViewType.get(response.viewType ?: ListViewType.LIST.type),
                        VodFilterModel(
                            response.filters?.countries?.map { mapCountryModel(it) } ?: ArrayList(),
                            mapDateModel(response.filters?.date),
                            response.filters?.genres ?: ArrayList()
                        )
                    )
                }
        }

    /**
     * Keyed by genre name rather than id; the view type falls back to GENRE_INNER_LIST.
     */
    override fun genreInner(
        name: String,
        page: Int,
        pageSize: Int,
        filter: VodSelectedFilterModel?
    ) = with(vodRemoteDataSource) {
        getGenreInner(
            name,
            page,
            pageSize,
            VodSelectedFilterEntity(
                filter?.countries ?: "",
                VodDateEntity(filter?.date?.from, filter?.date?.to),
                filter?.genres ?: emptyList()
            )
        ).map { response ->
            VodListModel(
                response.contents.map { mapContentModel(it) },
                response.id ?: "",
                response.title ?: "",
                ListViewType.get(response.viewType ?: ListViewType.GENRE_INNER_LIST.type),
                VodFilterModel(
                    response.filters?.countries?.map { mapCountryModel(it) } ?: ArrayList(),
                    mapDateModel(response.filters?.date),
                    response.filters?.genres ?: ArrayList()
                )
            )
        }
    }

    /**
     * Conversion is handled entirely by the toVodListModel extension from the domain model
     * package.
     */
    override fun genreResultList(id: String, page: Int, pageSize: Int, type: VodType): Single<VodListModel> {
        return vodRemoteDataSource.genreResultList(id, page, pageSize, type)
            .map { response -> response.toVodListModel() }

    }

    /**
     * Handles a null result exactly as castCrewListMore does, emitting an empty LIST model.
     */
    override fun searchList(query: String, id: String, page: Int, pageSize: Int) =
        with(vodRemoteDataSource) {
            searchList(query, id, page, pageSize)
                .map { response ->
                    response.result
                        ?.let { result ->
                            VodListModel(
                                result.contents.map { mapContentModel(it) },
                                result.id ?: "",
                                result.title ?: "",
                                ListViewType.get(result.viewType ?: ListViewType.LIST.type),
                                VodFilterModel(
                                    result.filters?.countries?.map { mapCountryModel(it) }
                                        ?: ArrayList(),
                                    mapDateModel(result.filters?.date),
                                    result.filters?.genres ?: ArrayList()
                                )
                            )
                        } ?: let {
                        VodListModel(
                            emptyList(),
                            "",
                            "",
                            ListViewType.LIST,
                            VodFilterModel(
                                emptyList(),
                                VodDateModel(0, 0),
                                emptyList()
                            )
                        )
                    }
                }
        }

    /**
     * Passes the remote Completable through with no local side effects.
     */
    override fun rating(id: String, type: String, score: Int) =
        vodRemoteDataSource.rating(id, type, score)

    /**
     * The list title is always empty here; each episode is converted by mapEpisodeModel.
     */
    override fun vodEpisode(id: String, page: Int, pageSize: Int): Single<VodEpisodeListModel> {
        return vodRemoteDataSource
            .getEpisode(id, page, pageSize)
            .map { list ->
                VodEpisodeListModel(list.episodes.map { mapEpisodeModel(it) }, "")
            }
    }

    /**
     * The image prefers bigImage, then imageURL, then an empty string; rate defaults to 0.0 and
     * type to 0. The four live fields are wrapped in LiveModel as received, and expand is true
     * only when mapHomeModel passes it for mini-slider sections.
     */
    private fun mapContentModel(
        response: VodContentEntity,
        expand: Boolean = false
    ) = VodContentModel(
        response.externalURL,
        response.bigImage ?: response.imageURL ?: "",
        response.iconUrl ?: "",
        response.id,
        response.rate ?: 0.0,
        response.name ?: "",
        response.description ?: "",
        response.type ?: 0,
        LiveModel(response.contentId, response.startAt, response.endAt, response.plusDay),
        response.targetUrl,
        expand
    )

    /**
     * Null id or name each become an empty string.
     */
    private fun mapCountryModel(response: VodCountryEntity) =
        VodCountryModel(response.id ?: "", response.name ?: "")

    /**
     * Each bound defaults independently, so from 1990 with a null to gives VodDateModel(1990, 0).
     */
    private fun mapDateModel(response: VodDateEntity?) =
        VodDateModel(response?.from ?: 0, response?.to ?: 0)

    /**
     * A null entity gives an empty section with showMore false and the PORTRAIT view type.
     */
    private fun mapListModel(entity: VodCastCrewEntity?) =
        VodCastCrewModel(
            entity?.contents?.map { mapContentModel(it) } ?: emptyList(),
            entity?.showMore ?: false,
            entity?.id ?: "",
            entity?.title ?: "",
            ViewType.get(entity?.viewType ?: ViewType.PORTRAIT.getType())
        )

    /**
     * Returns null for editorial-feature sections, which home then omits; every other section
     * becomes a VodHomeModel.
     */
    private fun mapHomeModel(entity: VodHomeEntity): VodHomeModel? {
        return if (entity.viewType == ViewType.EDITORIAL_FEATURE.getType()) {
            entity.contents.take(4)
            null
        } else {
            // Items are marked expanded only when the section's view type is MINI_SLIDER; the list
            // is copied into a mutable list for the model.
            entity.contents.map {
                mapContentModel(
                    it,
                    entity.viewType == ViewType.MINI_SLIDER.getType()
                )
            }.let { newList ->
                VodHomeModel(
                    newList.toMutableList(),
                    entity.showMore,
                    entity.id,
                    entity.title,
                    entity.viewOrder,
                    ViewType.get(entity.viewType),
                    ListViewType.get(entity.type)
                )
            }
        }
    }

    /**
     * A null entity or episode list gives an empty list and an empty title.
     */
    private fun mapEpisodeListModel(entity: VodDetailEpisodeListEntity?) =
        VodEpisodeListModel(
            entity?.episodes?.map { mapEpisodeModel(it) } ?: emptyList(),
            entity?.title ?: ""
        )

    /**
     * Null handling matches mapEpisodeListModel, but the items are converted with mapContentModel.
     */
    private fun mapDetailListModel(entity: VodDetailListEntity?) =
        VodDetailListModel(
            entity?.contents?.map { mapContentModel(it) } ?: emptyList(),
            entity?.title ?: ""
        )

    /**
     * Only mediaId, isDownloadable and imageUrl get defaults, which are an empty string, false and
     * an empty string; the other fields are copied as they are.
     */
    private fun mapEpisodeModel(entity: VodEpisodeEntity) =
        VodEpisodeModel(
            entity.duration,
            entity.id,
            entity.name,
            entity.publishDate,
            entity.type,
            entity.mediaId ?: "",
            entity.isDownloadable ?: false,
            entity.imageUrl ?: ""
        )
}
