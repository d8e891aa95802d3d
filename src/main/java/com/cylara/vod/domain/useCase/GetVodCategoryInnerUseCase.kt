/*
 * Pages through one category by forwarding id, offset, count and an optional filter to
 * categoryInner, returning its Single unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodCategoryInnerUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetVodCategoryInnerUseCase.Request, Single<VodListModel>> {
    override fun executeAsync(rq: Request): Single<VodListModel> {
        return vodRepository.categoryInner(rq.id, rq.offset, rq.count, rq.filterModel)
    }

    /**
     * A null filterModel is handed on as null; no default filter is applied here.
     */
    class Request(
        val id: String,
        val offset: Int,
        val count: Int,
        val filterModel: VodSelectedFilterModel?
    )
}
