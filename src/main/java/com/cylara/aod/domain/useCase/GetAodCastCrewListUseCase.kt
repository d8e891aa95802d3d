/*
 * Fetches the cast and crew list for the request string from AodRepository.castCrew, handing back
 * the repository's Single with no mapping or error handling added.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodCastCrewModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodCastCrewListUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<String, Single<List<AodCastCrewModel>>> {

    override fun executeAsync(rq: String): Single<List<AodCastCrewModel>> {

        return aodRepository.castCrew(rq)
    }

}
