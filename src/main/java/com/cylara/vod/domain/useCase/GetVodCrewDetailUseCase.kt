/*
 * Takes one plain string as the request and returns the repository's crew detail Single unchanged;
 * nothing is mapped or checked here.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodCrewDetailModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodCrewDetailUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<String, Single<VodCrewDetailModel>> {
    override fun executeAsync(rq: String): Single<VodCrewDetailModel> {
        return vodRepository.crew(rq)
    }
}
