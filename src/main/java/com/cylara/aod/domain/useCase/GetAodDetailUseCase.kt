/*
 * Fetches a detail model for the request string from AodRepository.detail, returning the
 * repository's Single as is, without mapping or error handling.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodDetailModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodDetailUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<String, Single<AodDetailModel>> {

    override fun executeAsync(rq: String): Single<AodDetailModel> {

        return aodRepository.detail(rq)
    }
}
