/*
 * Passes both strings of the request pair, first then second, to LiveRepository.addRecord and
 * returns the resulting Completable without adding operators or error handling.
 */
package com.cylara.live.domain.useCase

import usecase.UseCase
import com.cylara.live.domain.LiveRepository
import io.reactivex.Completable
import javax.inject.Inject

class LiveAddRecordUseCase @Inject constructor(
        private val liveRepository: LiveRepository
) : UseCase<Pair<String, String>, Completable> {
    override fun executeAsync(rq: Pair<String, String>): Completable {
        return liveRepository.addRecord(rq.first, rq.second)
    }
}
