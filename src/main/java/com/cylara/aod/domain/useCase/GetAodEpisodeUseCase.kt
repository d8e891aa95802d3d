/*
 * Fetches episodes by passing the Request's id, offset and count, in that order, to
 * AodRepository.aodEpisode and returning its Single unchanged.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodEpisodeListModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodEpisodeUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<GetAodEpisodeUseCase.Request, Single<AodEpisodeListModel>> {

    override fun executeAsync(rq: Request): Single<AodEpisodeListModel> {
        return aodRepository.aodEpisode(rq.id, rq.offset, rq.count)
    }

    /**
     * Offset and count are not validated here, so negative or zero values reach the repository as
     * given.
     */
    class Request(val id: String, val offset: Int, val count: Int)
}
