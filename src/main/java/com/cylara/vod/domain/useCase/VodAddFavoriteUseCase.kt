/*
 * Passes one plain string to the repository's addFavorite and returns its Completable, which
 * carries no value, only completion or error.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository

import io.reactivex.Completable

import javax.inject.Inject

class VodAddFavoriteUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<String, Completable> {
    override fun executeAsync(rq: String): Completable {
        return vodRepository.addFavorite(rq)
    }
}
