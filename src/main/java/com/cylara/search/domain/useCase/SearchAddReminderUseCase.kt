/*
 * Passes the request id to the search repository's addReminder and returns that Completable
 * unchanged.
 */
package com.cylara.search.domain.useCase

import com.cylara.search.domain.SearchRepository
import io.reactivex.Completable
import usecase.UseCase
import javax.inject.Inject

class SearchAddReminderUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) : UseCase<String, Completable> {

    override fun executeAsync(rq: String): Completable = searchRepository.addReminder(rq)
}
