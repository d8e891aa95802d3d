/*
 * Fetches the genre list from AodRepository.genre; the Unit request carries no data and is
 * ignored, and the Single is returned unchanged.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodListModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodGenreUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<Unit, Single<AodListModel>> {

    override fun executeAsync(rq: Unit): Single<AodListModel> {
        return aodRepository.genre()
    }
}
