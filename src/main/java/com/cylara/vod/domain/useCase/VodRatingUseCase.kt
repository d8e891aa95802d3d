/*
 * Sends a rating by forwarding id, type and rate to the repository's rating call and returning its
 * Completable unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository

import io.reactivex.Completable

import javax.inject.Inject

class VodRatingUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<VodRatingUseCase.Request, Completable> {
    override fun executeAsync(rq: Request): Completable {
        return vodRepository.rating(rq.id, rq.type, rq.rate)
    }

    /**
     * rate is forwarded with no range check, and type is a free string.
     */
    class Request(
        val id: String,
        val type: String,
        val rate: Int,
    )
}
