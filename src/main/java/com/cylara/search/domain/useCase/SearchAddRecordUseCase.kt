/*
 * Adds a recording through the search repository: the pair's first string goes as addRecord's
 * first argument and its second as the second, unchanged.
 */
package com.cylara.search.domain.useCase

import com.cylara.search.domain.SearchRepository
import io.reactivex.Completable
import usecase.UseCase
import javax.inject.Inject

class SearchAddRecordUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) : UseCase<Pair<String, String>, Completable> {

    override fun executeAsync(rq: Pair<String, String>): Completable = searchRepository.addRecord(rq.first, rq.second)
}
