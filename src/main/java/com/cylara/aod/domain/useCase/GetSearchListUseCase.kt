/*
 * Forwards a search to AodRepository.searchList in the order query, id, offset, count, with offset
 * and count filling page and size. For example, Request("q", "7", 2, 10) becomes searchList("q",
 * "7", 2, 10).
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodListModel

import io.reactivex.Single

import javax.inject.Inject

class GetSearchListUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<GetSearchListUseCase.Request, Single<AodListModel>> {
    override fun executeAsync(rq: Request): Single<AodListModel> {
        return aodRepository.searchList(rq.query, rq.id, rq.offset, rq.count)
    }

    class Request(
        val query: String, val id: String,
        val offset: Int,
        val count: Int,
    )
}
