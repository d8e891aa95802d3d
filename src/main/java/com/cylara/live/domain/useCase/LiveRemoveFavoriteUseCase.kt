/*
 * Counterpart of the add-favorite use case: it splits the String and Int pair, passes both to
 * LiveRepository.removeFavorite and returns the Completable unchanged.
 */
package com.cylara.live.domain.useCase

import usecase.UseCase
import com.cylara.live.domain.LiveRepository
import io.reactivex.Completable
import javax.inject.Inject

class LiveRemoveFavoriteUseCase @Inject constructor(
        private val liveRepository: LiveRepository
) : UseCase<Pair<String, Int>, Completable> {
    override fun executeAsync(rq: Pair<String, Int>): Completable {
        return liveRepository.removeFavorite(rq.first, rq.second)
    }
}
