/*
 * For a Unit request, returns the live repository's getLock Single, a list of strings, passed on
 * unchanged with no filtering here.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLockContentUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<Unit, Single<List<String>>> {

    override fun executeAsync(rq: Unit): Single<List<String>> {
        return liveRepository.getLock()
    }
}
