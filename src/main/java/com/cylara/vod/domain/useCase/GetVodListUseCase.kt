/*
 * Fetches a page of a VOD list by forwarding id, offset, count and an optional filter to the
 * repository's list call, returning its Single unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodListUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetVodListUseCase.Request, Single<VodListModel>> {
    override fun executeAsync(rq: Request): Single<VodListModel> {
        return vodRepository.list(rq.id, rq.offset, rq.count, rq.filterModel)
    }

    /**
     * filterModel may be null and is handed on as is.
     */
    class Request(
        val id: String,
        val offset: Int,
        val count: Int,
        val filterModel: VodSelectedFilterModel?
    )
}
