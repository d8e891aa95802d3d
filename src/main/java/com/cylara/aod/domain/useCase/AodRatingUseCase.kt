/*
 * Submits a rating by unpacking a Request's id, type and integer rate, in that order, into
 * AodRepository.rating and returning its Completable as is, with no range check on rate.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository

import io.reactivex.Completable

import javax.inject.Inject

class AodRatingUseCase @Inject constructor(private val vodRepository: AodRepository) :
    UseCase<AodRatingUseCase.Request, Completable> {

    override fun executeAsync(rq: Request): Completable {

        return vodRepository.rating(rq.id, rq.type, rq.rate)
    }

    class Request(val id: String, val type: String, val rate: Int)
}
