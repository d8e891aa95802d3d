/*
 * Fetches VOD, search, crew, live and favourite data from a REST backend through the Retrofit
 * interface Api. Most methods hand their arguments to one Api method and return its RxJava Single
 * or Completable unchanged, leaving threading and mapping to the caller. Loading all categories is
 * handled differently: a suspend Retrofit call wrapped in Result.Success or Result.Failure, which
 * Kotlin code reaches through the extension function that fills in the continuation the interface
 * method takes. One Api instance, built on first use from the NetworkManager client, serves every
 * call.
 */
package com.cylara.vod.data.dataSource.remote

import app.core.util.toRestErrorResponse
import com.cylara.core.entity.RestResponseModel
import com.cylara.core.helper.network.NetworkManager
import com.cylara.vod.data.entity.BaseVodHomeEntity
import com.cylara.vod.data.entity.GenresResponseDto
import com.cylara.vod.data.entity.VodCastCrewEntity
import com.cylara.vod.data.entity.VodCrewDetailEntity
import com.cylara.vod.data.entity.VodDetailResponseDto
import com.cylara.vod.data.entity.VodEpisodeListEntity
import com.cylara.vod.data.entity.VodHomeEntity
import com.cylara.vod.data.entity.VodListEntity
import com.cylara.vod.data.entity.VodRatingEntity
import com.cylara.vod.data.entity.VodSelectedFilterEntity
import com.cylara.vod.domain.model.GenreResultResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import vod.genre.result.VodType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Kotlin callers call the interface's getAllCategories as the suspend function it is. */
suspend fun VodRemoteDataSource.getAllCategories(): Result<GenresResponseDto> =
    suspendCoroutineUninterceptedOrReturn { getAllCategories(it) }

/**
 * Holds no state of its own besides the lazily created Api.
 */
class VodRemoteDataSourceImpl : VodRemoteDataSource {

    /**
     * The lazy delegate builds the Retrofit proxy once, on the first request, and later calls
     * reuse it.
     */
    private val api: Api by lazy { NetworkManager.getClient().create(Api::class.java) }

    /** The Java interface's suspend method, run as the suspend function below. */
    override fun getAllCategories(continuation: Continuation<in Result<GenresResponseDto>>): Any? =
        suspend { allCategories() }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Every Throwable from the request, whether from the network or from parsing, is turned into a
     * Failure, so callers receive a Result and never an exception.
     */
    private suspend fun allCategories(): Result<GenresResponseDto> {
        return try {
            Result.Success(
                value = api.getAllCategories()
            )
        } catch (e: Throwable) {
            Result.Failure(
                error = e.toRestErrorResponse()
            )
        }
    }

    /**
     * categoriesCount fills the {offset} path segment and sliderCount fills {count}; version "v2"
     * with 5 and 10 requests v3/vodaod/video/home/v2/5/10.
     */
    override fun getHome(
        version: String,
        categoriesCount: Int,
        sliderCount: Int
    ): Single<BaseVodHomeEntity<List<VodHomeEntity>>> {
        return api.vodHome(version, categoriesCount, sliderCount)
    }

    /**
     * Offset and count page the list through path segments, and the filter is sent as the POST
     * body.
     */
    override fun getList(
        id: String,
        offset: Int,
        count: Int,
        filterEntity: VodSelectedFilterEntity
    ): Single<VodListEntity> {
        return api.vodList(
            id,
            offset,
            count,
            filterEntity
        )
    }

    /**
     * Pages a title's subset endpoint, unlike getEpisodes, which asks the contents endpoint for
     * one season.
     */
    override fun getEpisode(
        id: String,
        offset: Int,
        count: Int
    ): Single<VodEpisodeListEntity> {
        return api.vodEpisode(
            id,
            offset,
            count
        )
    }

    override fun getGenre(): Single<VodListEntity> {
        return api.vodGenre()
    }

    override fun getDetail(id: String): Single<VodDetailResponseDto> {
        return api.vodDetail(id)
    }

    override fun getEpisodes(id: String, season: Int): Single<VodDetailResponseDto> {
        // season has to be named because the default detail parameter sits before it.
        return api.vodEpisodes(id, season = season)
    }

    override fun addFavorite(id: String): Completable {
        return api.addFavorite(id)
    }

    override fun removeFavorite(id: String): Completable {
        return api.removeFavorite(id)
    }

    /**
     * The three values are packed into a single VodRatingEntity and sent as the request body.
     */
    override fun rating(id: String, type: String, rating: Int): Completable {
        return api.rating(VodRatingEntity(id, type, rating))
    }

    /**
     * query goes into a path segment, where Retrofit percent-encodes it, so spaces or slashes in
     * the search text do not split the path.
     */
    override fun searchList(
        query: String,
        id: String,
        offset: Int,
        count: Int
    ): Single<RestResponseModel<VodListEntity>> {
        return api.searchList(query, id, offset, count)
    }

    override fun castCrewList(query: String): Single<RestResponseModel<List<VodCastCrewEntity>>> {
        return api.vodCastCrew(query)
    }

    override fun castCrewListMore(
        query: String,
        id: String,
        offset: Int,
        count: Int
    ): Single<RestResponseModel<VodListEntity>> {
        return api.vodCastCrewMore(query, id, offset, count)
    }

    override fun getCrew(id: String): Single<VodCrewDetailEntity> {
        return api.vodCrewDetail(id)
    }

    override fun getCategory(id: String): Single<VodListEntity> {
        return api.vodCategory(id)
    }

    /**
     * Same paging and body shape as getList, but against the categories endpoint, whose path also
     * fixes type=VOD.
     */
    override fun getCategoryInner(
        id: String,
        offset: Int,
        count: Int,
        filterEntity: VodSelectedFilterEntity
    ): Single<VodListEntity> {
        return api.vodCategoryInner(
            id,
            offset,
            count,
            filterEntity
        )
    }


    override fun getRelated(id: String): Single<VodDetailResponseDto> {
        return api.getVodRelated(id)
    }

    /**
     * The genre name becomes the {genreName} path segment.
     */
    override fun getGenreInner(
        name: String,
        offset: Int,
        count: Int,
        filterEntity: VodSelectedFilterEntity
    ): Single<VodListEntity> {
        return api.vodGenreInner(
            name,
            offset,
            count,
            filterEntity
        )
    }

    override fun liveList(
        id: String,
        offset: Int,
        count: Int
    ): Single<VodListEntity> {
        return api.liveList(id, offset, count)
    }

    /**
     * VodType is reduced to its value string for the {type} segment.
     */
    override fun genreResultList(
        id: String,
        offset: Int,
        count: Int,
        type: VodType
    ): Single<GenreResultResponseDto> {
        // Named arguments matter here, because genreResult declares type before id, the opposite
        // of the order in the path.
        return api.genreResult(id = id, type = type.value, offset = offset, count = count)
    }

    /**
     * Retrofit endpoint definitions; each path is resolved against the base URL of the client that
     * NetworkManager supplies.
     */
    interface Api {

        /**
         * Same path as vodGenre but a suspend function returning the body directly, so an HTTP or
         * parse error is thrown instead of being emitted through a Single.
         */
        @GET("v3/vodaod/video/genres")
        suspend fun getAllCategories(): GenresResponseDto

        @GET("v3/vodaod/video/genres")
        fun vodGenre(): Single<VodListEntity>

        @GET("v3/vodaod/categories/{id}")
        fun vodCategory(@Path("id") id: String): Single<VodListEntity>

        @GET("v3/vodaod/video/home/{version}/{offset}/{count}")
        fun vodHome(
            @Path("version") version: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int
        ): Single<BaseVodHomeEntity<List<VodHomeEntity>>>

        @POST("v3/vodaod/video/list/{id}/{offset}/{count}")
        fun vodList(
            @Path("id") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int,
            @Body filter: VodSelectedFilterEntity
        ): Single<VodListEntity>

        /**
         * The fixed type=VOD query is part of the path string, and Retrofit sends it along with
         * the filled-in segments.
         */
        @POST("v3/vodaod/categories/{id}/contents/{offset}/{count}?type=VOD")
        fun vodCategoryInner(
            @Path("id") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int,
            @Body filter: VodSelectedFilterEntity
        ): Single<VodListEntity>

        /**
         * The placeholder is bound to the parameter named id, which carries the genre name.
         */
        @POST("v3/vodaod/genres/{genreName}/contents/{offset}/{count}")
        fun vodGenreInner(
            @Path("genreName") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int,
            @Body filter: VodSelectedFilterEntity
        ): Single<VodListEntity>

        @GET("v3/vodaod/contents/{id}/subset/{offset}/{count}")
        fun vodEpisode(
            @Path("id") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int
        ): Single<VodEpisodeListEntity>

        @POST("v3/vodaod/contents/rate")
        fun rating(@Body rate: VodRatingEntity): Completable

        /**
         * vodDetail, vodEpisodes and getVodRelated share this endpoint; the default value of the
         * query parameter chooses the kind of result.
         */
        @GET("v3/content/contents")
        fun vodDetail(
            @Query("id") id: String,
            @Query("query") detail: String = "contents"
        ): Single<VodDetailResponseDto>

        /**
         * For example, id "42" with season 2 requests
         * v3/content/contents?id=42&query=sitcome_contents&season=2.
         */
        @GET("v3/content/contents")
        fun vodEpisodes(
            @Query("id") id: String,
            @Query("query") detail: String = "sitcome_contents",
            @Query("season") season: Int
        ): Single<VodDetailResponseDto>

        @POST("v3/profile/favorite-management/{id}/add")
        fun addFavorite(@Path("id") id: String): Completable

        @POST("v3/profile/favorite-management/{id}/delete")
        fun removeFavorite(@Path("id") id: String): Completable

        @GET("v3/common/search/more/{query}/{id}/{offset}/{count}")
        fun searchList(
            @Path("query") query: String,
            @Path("id") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int,
        ): Single<RestResponseModel<VodListEntity>>

        @GET("v3/common/search/artist/{query}")
        fun vodCastCrew(@Path("query") query: String): Single<RestResponseModel<List<VodCastCrewEntity>>>

        @GET("v3/common/search/artist/more/{query}/{id}/{offset}/{count}")
        fun vodCastCrewMore(
            @Path("query") query: String,
            @Path("id") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int
        ): Single<RestResponseModel<VodListEntity>>

        @GET("v3/vodaod/crew/{id}")
        fun vodCrewDetail(@Path("id") id: String): Single<VodCrewDetailEntity>

        @GET("v3/content/contents")
        fun getVodRelated(
            @Query("id") id: String,
            @Query("query") related: String = "related_contents"
        ): Single<VodDetailResponseDto>

        @GET("v3/live/list/{id}/{offset}/{count}")
        fun liveList(
            @Path("id") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int
        ): Single<VodListEntity>

        /**
         * Retrofit binds each placeholder by name, so the order of parameters need not follow the
         * path.
         */
        @GET("v3/vodaod/lists/{id}/{type}/{offset}/{count}")
        fun genreResult(
            @Path("type") type: String,
            @Path("id") id: String,
            @Path("offset") offset: Int,
            @Path("count") count: Int
        ): Single<GenreResultResponseDto>
    }
}
