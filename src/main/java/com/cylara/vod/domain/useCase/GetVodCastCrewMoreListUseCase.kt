/*
 * Fetches more cast and crew list entries by forwarding query, id, offset and count to
 * castCrewListMore, returning that Single unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodCastCrewMoreListUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetVodCastCrewMoreListUseCase.Request, Single<VodListModel>> {

    override fun executeAsync(rq: Request): Single<VodListModel> {
        return vodRepository.castCrewListMore(rq.query, rq.id, rq.offset, rq.count)
    }

    /**
     * Fields map in order onto the repository parameters and are not validated here.
     */
    class Request(
        val query: String,
        val id: String,
        val offset: Int,
        val count: Int,
    )
}
