/*
 * Fetches favorite details for a list of string keys; the list goes unchanged to the repository,
 * and its Single of content models is returned as is with no filtering here.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.model.UserContentModel
import io.reactivex.Single
import javax.inject.Inject

class GetFavoriteDetailUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<List<String>, Single<List<UserContentModel>>>{
    override fun executeAsync(rq: List<String>): Single<List<UserContentModel>> {
        return userHomeRepository.getFavoriteDetail(rq)
    }



}
