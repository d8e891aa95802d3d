/*
 * The domain-side counterpart of AodRemoteDataSource, returning models instead of entities. Paging
 * is given as page and size, and the filter model is nullable so callers may leave it out.
 * castCrew and searchList return plain models without the RestResponseModel wrapper. Use cases
 * such as GetHomeAodUseCase call these methods directly, so an implementation has to map entities
 * and wrapped responses into these models.
 */
package com.cylara.aod.domain

import com.cylara.aod.domain.model.AodCastCrewModel
import com.cylara.aod.domain.model.AodCrewDetailModel
import com.cylara.aod.domain.model.AodDetailModel
import com.cylara.aod.domain.model.AodEpisodeListModel
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodSelectedFilterModel
import com.cylara.aod.domain.model.BaseAodHomeModel
import io.reactivex.Completable
import io.reactivex.Single

interface AodRepository {
    fun home(version: String, page: Int, size: Int): Single<BaseAodHomeModel>
    fun list(id: String, page: Int, size: Int, model: AodSelectedFilterModel?): Single<AodListModel>
    fun category(id: String): Single<AodListModel>
    fun categoryInner(id: String, page: Int, size: Int, model: AodSelectedFilterModel?): Single<AodListModel>
    fun genre(): Single<AodListModel>
    fun genreInner(name: String, page: Int, size: Int, model: AodSelectedFilterModel?): Single<AodListModel>
    fun detail(id: String): Single<AodDetailModel>
    fun aodEpisode(id: String, page: Int, size: Int): Single<AodEpisodeListModel>
    fun crew(id: String): Single<AodCrewDetailModel>
    fun castCrew(query: String): Single<List<AodCastCrewModel>>
    fun searchList(query: String, id: String, page: Int, size: Int): Single<AodListModel>
    fun rating(id: String, type: String, score: Int): Completable
    fun addFavorite(id: String): Completable
    fun removeFavorite(id: String): Completable
    fun addPlayList(id: String): Completable
    fun deletePlayList(id: String): Completable
}
