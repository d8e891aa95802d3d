/*
 * Requests a page of the live list by forwarding id, offset and count to the repository's liveList
 * call; its Single comes back unaltered.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel

import io.reactivex.Single

import javax.inject.Inject

class GetLiveListUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetLiveListUseCase.Request, Single<VodListModel>> {
    override fun executeAsync(rq: Request): Single<VodListModel> {
        return vodRepository.liveList(rq.id, rq.offset, rq.count)
    }

    /**
     * Paging values reach the repository unchecked.
     */
    class Request(
        val id: String, val offset: Int,
        val count: Int,
    )
}
