/*
 * Fetches the welcome image from the repository and ignores its Unit input.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class AuthWelcomeImageUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<Unit, Single<String?>> {

    override fun executeAsync(rq: Unit): Single<String?> {
        // The identity map widens the element type to String? to match the declared return type.
        return authRepository.getWelcomeImage().map<String?> { it }
    }

}
