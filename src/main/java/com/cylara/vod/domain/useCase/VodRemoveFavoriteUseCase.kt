/*
 * Passes one plain string to the repository's removeFavorite and returns its Completable as is,
 * mirroring VodAddFavoriteUseCase with the opposite call.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository

import io.reactivex.Completable

import javax.inject.Inject

class VodRemoveFavoriteUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<String, Completable> {
    override fun executeAsync(rq: String): Completable {
        return vodRepository.removeFavorite(rq)
    }
}
