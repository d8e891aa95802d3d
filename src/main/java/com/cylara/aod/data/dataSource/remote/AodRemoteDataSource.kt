/*
 * Declares the AOD network calls as RxJava types. Reads return a Single of a data-layer entity,
 * and actions on one id (rating, favorite, playlist) return a Completable that signals only
 * success or error. Paged calls take an offset and a count, and filtered lists require a non-null
 * AodSelectedFilterEntity. Only searchList and castCrewList wrap their entity in a
 * RestResponseModel, so callers must unwrap those two themselves.
 */
package com.cylara.aod.data.dataSource.remote

import com.cylara.aod.data.entity.AodCastCrewEntity
import com.cylara.aod.data.entity.AodCrewDetailEntity
import com.cylara.aod.data.entity.AodDetailEntity
import com.cylara.aod.data.entity.AodEpisodeListEntity
import com.cylara.aod.data.entity.AodHomeEntity
import com.cylara.aod.data.entity.AodListEntity
import com.cylara.aod.data.entity.AodSelectedFilterEntity
import com.cylara.aod.data.entity.BaseAodHomeEntity
import com.cylara.core.entity.RestResponseModel
import io.reactivex.Completable
import io.reactivex.Single

interface AodRemoteDataSource {
    fun getHome(version: String, offset: Int, count: Int): Single<BaseAodHomeEntity<List<AodHomeEntity>>>
    fun getList(id: String, offset: Int, count: Int, filterEntity: AodSelectedFilterEntity): Single<AodListEntity>
    fun getCategory(id: String): Single<AodListEntity>
    fun getCategoryInner(id: String, offset: Int, count: Int, filterEntity: AodSelectedFilterEntity): Single<AodListEntity>
    fun getDetail(id: String): Single<AodDetailEntity>
    fun getGenre(): Single<AodListEntity>
    fun getGenreInner(name: String, offset: Int, count: Int, filterEntity: AodSelectedFilterEntity): Single<AodListEntity>
    fun rating(id: String, type: String, rate: Int): Completable
    fun getCrew(id: String): Single<AodCrewDetailEntity>
    fun addFavorite(id: String): Completable
    fun removeFavorite(id: String): Completable
    fun addPlayList(id: String): Completable
    fun deletePlayList(id: String): Completable
    fun getEpisode(id: String, offset: Int, count: Int): Single<AodEpisodeListEntity>
    fun searchList(query: String, id: String, offset: Int, count: Int): Single<RestResponseModel<AodListEntity>>
    fun castCrewList(query: String): Single<RestResponseModel<List<AodCastCrewEntity>>>
}
