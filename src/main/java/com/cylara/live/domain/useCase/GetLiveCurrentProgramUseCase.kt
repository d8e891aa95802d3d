/*
 * Passes the request id to the live repository's currentProgram and returns the Single string it
 * yields, unchanged.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLiveCurrentProgramUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<String, Single<String>> {

    override fun executeAsync(rq: String): Single<String> {
        return liveRepository.currentProgram(rq)
    }
}
