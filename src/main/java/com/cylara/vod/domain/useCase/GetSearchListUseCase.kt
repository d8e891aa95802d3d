/*
 * Runs a search by forwarding the query text, an id, offset and count to the repository's
 * searchList call and returning its Single as is.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel

import io.reactivex.Single

import javax.inject.Inject

class GetSearchListUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetSearchListUseCase.Request, Single<VodListModel>> {
    override fun executeAsync(rq: Request): Single<VodListModel> {
        return vodRepository.searchList(rq.query, rq.id, rq.offset, rq.count)
    }

    /**
     * The query comes before the id, in the same order the repository call expects.
     */
    class Request(
        val query: String, val id: String,
        val offset: Int,
        val count: Int,
    )
}
