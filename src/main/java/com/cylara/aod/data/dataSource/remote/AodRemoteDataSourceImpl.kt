/*
 * Implements the AOD remote data source by forwarding each call to a Retrofit interface whose
 * methods map to REST endpoints. Reads return RxJava Single values with parsed entities, and
 * actions such as rating, favorites and playlists return Completable with no payload. Ids, paging
 * offset and count, and search text go into path segments, while selected filters and ratings
 * travel as request bodies. No service is kept between calls; every method obtains its Api proxy
 * through provideService.
 */
package com.cylara.aod.data.dataSource.remote

import com.cylara.aod.data.entity.AodCastCrewEntity
import com.cylara.aod.data.entity.AodCrewDetailEntity
import com.cylara.aod.data.entity.AodDetailEntity
import com.cylara.aod.data.entity.AodEpisodeListEntity
import com.cylara.aod.data.entity.AodHomeEntity
import com.cylara.aod.data.entity.AodListEntity
import com.cylara.aod.data.entity.AodRatingEntity
import com.cylara.aod.data.entity.AodSelectedFilterEntity
import com.cylara.aod.data.entity.BaseAodHomeEntity
import com.cylara.core.entity.RestResponseModel
import com.cylara.core.helper.network.NetworkManager

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class AodRemoteDataSourceImpl : AodRemoteDataSource {
  /**
   * Computed property: every access calls NetworkManager.getClient() and Retrofit.create, so each
   * method builds a fresh proxy from whatever client getClient returns at that moment.
   */
  private val provideService: Api
    get() {
      val retrofit = NetworkManager.getClient()
      return retrofit.create(com.cylara.aod.data.dataSource.remote.AodRemoteDataSourceImpl.Api::class.java)
    }

  /**
   * Values go into the path in order, for example version "a", offset 0 and count 20 request
   * v3/vodaod/audio/home/a/0/20.
   */
  public override fun getHome(
    version: String,
    offset: Int,
    count: Int,
  ): Single<BaseAodHomeEntity<List<AodHomeEntity>>> = provideService.aodHome(version, offset, count)

  /**
   * Sent as POST so the selected filters can ride in the body while id, offset and count stay in
   * the path.
   */
  public override fun getList(
    id: String,
    offset: Int,
    count: Int,
    filterEntity: AodSelectedFilterEntity,
  ): Single<AodListEntity> = provideService.aodList(id, offset, count, filterEntity)

  /**
   * One unpaged request; the category comes back as an AodListEntity.
   */
  public override fun getCategory(id: String): Single<AodListEntity> =
      provideService.aodCategory(id)

  /**
   * Paged like getList, but the endpoint fixes type=AOD in its query, so callers cannot choose
   * another content type here.
   */
  public override fun getCategoryInner(
    id: String,
    offset: Int,
    count: Int,
    filterEntity: AodSelectedFilterEntity,
  ): Single<AodListEntity> = provideService.aodCategoryInner(id, offset, count, filterEntity)

  public override fun getDetail(id: String): Single<AodDetailEntity> =
      provideService.aodDetail(id)

  public override fun getGenre(): Single<AodListEntity> = provideService.aodGenre()

  /**
   * The genre name becomes a path segment, so Retrofit percent-encodes characters such as spaces
   * because encoded is not set.
   */
  public override fun getGenreInner(
    name: String,
    offset: Int,
    count: Int,
    filterEntity: AodSelectedFilterEntity,
  ): Single<AodListEntity> = provideService.aodGenreInner(name, offset, count, filterEntity)

  /**
   * Packs id, type and rate into an AodRatingEntity body in that constructor order; the
   * Completable signals only success or failure.
   */
  public override fun rating(
    id: String,
    type: String,
    rate: Int,
  ): Completable =
      provideService.rating(com.cylara.aod.data.entity.AodRatingEntity(id, type, rate))

  public override fun getCrew(id: String): Single<AodCrewDetailEntity> =
      provideService.aodCrewDetail(id)

  /**
   * Favorite changes POST only the id in the path with no body; the id comes before add or delete.
   */
  public override fun addFavorite(id: String): Completable = provideService.addFavorite(id)

  public override fun removeFavorite(id: String): Completable = provideService.removeFavorite(id)

  /**
   * Playlist changes also POST without a body, but here the id comes after add or delete.
   */
  public override fun addPlayList(id: String): Completable = provideService.addPlayList(id)

  public override fun deletePlayList(id: String): Completable = provideService.deletePlayList(id)

  /**
   * Pages through the subset entries of one content id using offset and count.
   */
  public override fun getEpisode(
    id: String,
    offset: Int,
    count: Int,
  ): Single<AodEpisodeListEntity> = provideService.aodEpisode(id, offset, count)

  /**
   * Unlike the AOD-specific reads, search results arrive wrapped in RestResponseModel; the query
   * text sits in the path and is percent-encoded.
   */
  public override fun searchList(
    query: String,
    id: String,
    offset: Int,
    count: Int,
  ): Single<RestResponseModel<AodListEntity>> = provideService.searchList(query, id, offset, count)

  public override fun castCrewList(query: String): Single<RestResponseModel<List<AodCastCrewEntity>>> =
      provideService.aodCastCrew(query)

  interface Api {
    @GET("v3/vodaod/audio/home/{version}/{offset}/{count}")
    public abstract fun aodHome(
      @Path("version") version: String,
      @Path("offset") offset: Int,
      @Path("count") count: Int,
    ): Single<BaseAodHomeEntity<List<AodHomeEntity>>>

    @POST("v3/vodaod/audio/list/{id}/{offset}/{count}")
    public abstract fun aodList(
      @Path("id") id: String,
      @Path("offset") offset: Int,
      @Path("count") count: Int,
      @Body filterEntity: AodSelectedFilterEntity,
    ): Single<AodListEntity>

    @GET("v3/vodaod/audio/genres")
    public abstract fun aodGenre(): Single<AodListEntity>

    @POST("v3/vodaod/genres/{genreName}/contents/{offset}/{count}")
    public abstract fun aodGenreInner(
      @Path("genreName") name: String,
      @Path("offset") offset: Int,
      @Path("count") count: Int,
      @Body filterEntity: AodSelectedFilterEntity,
    ): Single<AodListEntity>

    @GET("v3/vodaod/categories/{id}")
    public abstract fun aodCategory(@Path("id") id: String): Single<AodListEntity>

    // The literal ?type=AOD query stays part of every request while Retrofit still replaces the
    // path placeholders.
    @POST("v3/vodaod/categories/{id}/contents/{offset}/{count}?type=AOD")
    public abstract fun aodCategoryInner(
      @Path("id") id: String,
      @Path("offset") offset: Int,
      @Path("count") count: Int,
      @Body filterEntity: AodSelectedFilterEntity,
    ): Single<AodListEntity>

    @GET("v3/vodaod/contents/{id}")
    public abstract fun aodDetail(@Path("id") id: String): Single<AodDetailEntity>

    @POST("v3/vodaod/contents/rate")
    public abstract fun rating(@Body body: AodRatingEntity): Completable

    @GET("v3/vodaod/contents/{id}/subset/{offset}/{count}")
    public abstract fun aodEpisode(
      @Path("id") id: String,
      @Path("offset") offset: Int,
      @Path("count") count: Int,
    ): Single<AodEpisodeListEntity>

    @GET("v3/vodaod/crew/{id}")
    public abstract fun aodCrewDetail(@Path("id") id: String): Single<AodCrewDetailEntity>

    @POST("v3/profile/favorite-management/{id}/add")
    public abstract fun addFavorite(@Path("id") id: String): Completable

    @POST("v3/profile/favorite-management/{id}/delete")
    public abstract fun removeFavorite(@Path("id") id: String): Completable

    @POST("v3/profile/playlist/add/{id}")
    public abstract fun addPlayList(@Path("id") id: String): Completable

    @POST("v3/profile/playlist/delete/{id}")
    public abstract fun deletePlayList(@Path("id") id: String): Completable

    @GET("v3/common/search/more/{query}/{id}/{offset}/{count}")
    public abstract fun searchList(
      @Path("query") query: String,
      @Path("id") id: String,
      @Path("offset") offset: Int,
      @Path("count") count: Int,
    ): Single<RestResponseModel<AodListEntity>>

    @GET("v3/common/search/artist/{query}")
    public abstract fun aodCastCrew(@Path("query") query: String): Single<RestResponseModel<List<AodCastCrewEntity>>>
  }
}
