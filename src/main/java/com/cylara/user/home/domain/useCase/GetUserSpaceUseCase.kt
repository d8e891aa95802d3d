/*
 * Loads the storage-space summary as a UserSpaceModel of display strings from the repository's
 * getSpace; the Unit request is ignored.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.model.UserSpaceModel
import io.reactivex.Single
import javax.inject.Inject

class GetUserSpaceUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<Unit, Single<UserSpaceModel>> {
    override fun executeAsync(rq: Unit): Single<UserSpaceModel> {
        return userHomeRepository.getSpace()
    }
}
