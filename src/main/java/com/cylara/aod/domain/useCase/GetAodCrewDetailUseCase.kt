/*
 * Fetches crew detail for the request string from AodRepository.crew, returning the repository's
 * Single as is, with no mapping or error handling added.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodCrewDetailModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodCrewDetailUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<String, Single<AodCrewDetailModel>> {

    override fun executeAsync(rq: String): Single<AodCrewDetailModel> {

        return aodRepository.crew(rq)
    }

}
