/*
 * Passes the typed text to the search repository's suggestions and returns the Single list of
 * suggestion strings unchanged.
 */
package com.cylara.search.domain.useCase

import com.cylara.search.domain.SearchRepository
import io.reactivex.Single
import usecase.UseCase
import javax.inject.Inject

class SearchSuggestionsUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) : UseCase<String, Single<List<String>>> {

    override fun executeAsync(rq: String): Single<List<String>> = searchRepository.suggestions(rq)
}
