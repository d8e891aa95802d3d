/*
 * Hands the request string to the live repository's checkPassword and returns that Completable as
 * it is, with no check or scheduling added here.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import io.reactivex.Completable
import javax.inject.Inject
import usecase.UseCase

class CheckPasswordLockContentUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<String, Completable> {

    override fun executeAsync(rq: String): Completable {
        return liveRepository.checkPassword(rq)
    }
}
