/*
 * Runs a search for the request string through the search repository and returns its Single list
 * of search models unchanged.
 */
package com.cylara.search.domain.useCase

import com.cylara.search.domain.SearchRepository
import com.cylara.search.domain.model.SearchModel
import io.reactivex.Single
import usecase.UseCase
import javax.inject.Inject

class SearchUseCase @Inject constructor(
    private val searchRepository: SearchRepository
) : UseCase<String, Single<List<SearchModel>>> {

    override fun executeAsync(rq: String): Single<List<SearchModel>> = searchRepository.search(rq)
}
