/*
 * Deletes from a playlist by passing the request string straight to AodRepository.deletePlayList
 * and returning its Completable without further handling.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository

import io.reactivex.Completable

import javax.inject.Inject

class AodDeletePlayListUseCase @Inject constructor(
    private val aodRepository: AodRepository
) : UseCase<String, Completable> {

    override fun executeAsync(rq: String): Completable {
        return aodRepository.deletePlayList(rq)
    }

}
