/*
 * Sets a subscribe status by unpacking the request pair into the repository's
 * updateSubscribeStatus, with the String as the first argument and the Boolean as the second, and
 * returns its Completable.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import io.reactivex.Completable
import javax.inject.Inject

class UpdateSubscribeStatusUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<Pair<String,Boolean>, Completable> {
    override fun executeAsync(rq: Pair<String,Boolean>): Completable {
        return userHomeRepository.updateSubscribeStatus(rq.first,rq.second)
    }
}
