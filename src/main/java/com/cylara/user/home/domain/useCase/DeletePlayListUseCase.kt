/*
 * Deletes a playlist by passing the string key unchanged to the repository and returning the
 * repository's Completable as is.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import io.reactivex.Completable
import javax.inject.Inject

class DeletePlayListUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<String, Completable> {

    override fun executeAsync(rq: String): Completable {
        return userHomeRepository.deletePlayList(rq)
    }

}
