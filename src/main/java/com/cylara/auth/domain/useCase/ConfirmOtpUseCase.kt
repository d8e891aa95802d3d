/*
 * Confirms an OTP and passes the result pair through. When its Boolean is true, it saves the
 * msisdn with the OTP code as the login.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.AuthOtpConfirmModel
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class ConfirmOtpUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<AuthOtpConfirmModel, Single<Pair<String, Boolean>>> {

    override fun executeAsync(rq: AuthOtpConfirmModel): Single<Pair<String, Boolean>> {
        return authRepository.confirmOtp(rq)
            .doOnSuccess { result ->
                if (result.second) {
                    // rq.code takes the password slot here, while ConfirmOtpPasswordUseCase saves
                    // rq.password instead.
                    authRepository.saveLogin(rq.msisdn, rq.code)
                }
            }
    }

}
