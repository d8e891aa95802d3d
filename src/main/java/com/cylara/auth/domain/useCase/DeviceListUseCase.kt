/*
 * Fetches the device list as one DeviceModel by delegating to AuthRepository.deviceList. The Unit
 * input is unused.
 */
package com.cylara.auth.domain.useCase

import com.cylara.auth.domain.AuthRepository
import com.cylara.auth.domain.model.DeviceModel
import usecase.UseCase
import io.reactivex.Single
import javax.inject.Inject

class DeviceListUseCase @Inject constructor(
    private val authRepository: AuthRepository
) : UseCase<Unit, Single<DeviceModel>> {

    override fun executeAsync(rq: Unit): Single<DeviceModel> {
        return authRepository.deviceList()
    }

}
