/*
 * Logs in again with stored credentials by reading them through getLogin and passing them to login
 * with the flag true. The emitted pair comes from login.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class AutoLoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<Unit, Single<Pair<String, Boolean>>> {

    override fun executeAsync(rq: Unit): Single<Pair<String, Boolean>> {
        return authRepository
            .getLogin()
            .flatMap {
                authRepository.login(it, true)
            }
    }

}
