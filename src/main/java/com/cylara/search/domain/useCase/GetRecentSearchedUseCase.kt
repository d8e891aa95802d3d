/*
 * Reads the recent searches from the search repository as a Single list of strings; the Unit
 * request carries nothing.
 */
package com.cylara.search.domain.useCase

import com.cylara.search.domain.SearchRepository
import io.reactivex.Single
import usecase.UseCase
import javax.inject.Inject

class GetRecentSearchedUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) : UseCase<Unit, Single<List<String>>> {

    override fun executeAsync(rq: Unit): Single<List<String>> = searchRepository.recentSearch()
}
