/*
 * Forwards a home request to AodRepository.home unchanged, with the request's offset and limit
 * filling page and size. For example, Request("v", 1, 20) becomes home("v", 1, 20).
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.BaseAodHomeModel

import io.reactivex.Single

import javax.inject.Inject

class GetHomeAodUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<GetHomeAodUseCase.Request, Single<BaseAodHomeModel>> {
    override fun executeAsync(rq: Request): Single<BaseAodHomeModel> {
        return aodRepository.home(rq.version, rq.offset, rq.limit)
    }

    class Request(
        val version: String, val offset: Int,
        val limit: Int,
    )
}
