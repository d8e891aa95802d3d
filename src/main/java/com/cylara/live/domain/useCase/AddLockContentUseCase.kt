/*
 * Locks one content item through the live repository: the request pair's first goes to addLock as
 * the id and its second as the content type, unchanged.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import io.reactivex.Completable
import javax.inject.Inject
import usecase.UseCase

class AddLockContentUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<Pair<String, Int>, Completable> {

    override fun executeAsync(rq: Pair<String, Int>): Completable {
        return liveRepository.addLock(rq.first, rq.second)
    }
}
