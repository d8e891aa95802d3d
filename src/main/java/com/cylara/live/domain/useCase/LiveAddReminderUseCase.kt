/*
 * Forwards a single string request to LiveRepository.addReminder and returns its Completable as
 * is, so callers subscribe and handle errors themselves.
 */
package com.cylara.live.domain.useCase

import usecase.UseCase
import com.cylara.live.domain.LiveRepository
import io.reactivex.Completable
import javax.inject.Inject

class LiveAddReminderUseCase @Inject constructor(
        private val liveRepository: LiveRepository
) : UseCase<String, Completable> {
    override fun executeAsync(rq: String): Completable {
        return liveRepository.addReminder(rq)
    }
}
