/*
 * Lists genres through the repository's genre call; the request type is Unit, so callers pass Unit
 * and the Single comes back unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel

import io.reactivex.Single

import javax.inject.Inject


class GetVodGenreUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<Unit, Single<VodListModel>> {
    override fun executeAsync(rq: Unit): Single<VodListModel> {
        return vodRepository.genre()
    }
}
