/*
 * Passes the device id string to AuthRepository.replaceDevice and returns its Boolean result
 * unchanged.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class ReplaceDeviceUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<String, Single<Boolean>> {

    override fun executeAsync(rq: String): Single<Boolean> {
        return authRepository.replaceDevice(deviceId = rq)
    }

}
