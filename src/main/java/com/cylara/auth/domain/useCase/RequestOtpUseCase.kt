/*
 * Requests an OTP for the given AuthOtpModel through the repository. It returns the emitted
 * AuthOtpFlowModel unchanged, with no side effects.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.AuthOtpFlowModel
import com.cylara.auth.domain.model.AuthOtpModel
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class RequestOtpUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<AuthOtpModel, Single<AuthOtpFlowModel>> {

    override fun executeAsync(rq: AuthOtpModel): Single<AuthOtpFlowModel> {
        return authRepository.requestOtp(rq)
    }

}
