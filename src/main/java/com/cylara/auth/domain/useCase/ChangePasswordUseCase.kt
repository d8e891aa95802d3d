/*
 * Changes the password through the repository. When the pair's Boolean is true, it also calls
 * updatePassword with the new password, then emits the same pair.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.AuthPasswordModel
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<AuthPasswordModel, Single<Pair<String, Boolean>>> {

    override fun executeAsync(rq: AuthPasswordModel): Single<Pair<String, Boolean>> {
        return authRepository.changePassword(rq)
            .flatMap { result ->
                if (result.second) {
                    // andThen emits the original result only after updatePassword completes, so an
                    // updatePassword error fails the Single.
                    authRepository.updatePassword(rq.newPassword).andThen(Single.just(result))
                } else {
                    Single.just(result)
                }
            }
    }

}
