/*
 * Takes one plain string as its whole request, with no Request class, and returns the repository's
 * castCrew Single unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodCastCrewModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodCastCrewListUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<String, Single<List<VodCastCrewModel>>> {
    override fun executeAsync(rq: String): Single<List<VodCastCrewModel>> {
        return vodRepository.castCrew(rq)
    }
}
