/*
 * Runs logout as a suspend call invoked like a function rather than an Rx stream, returning the
 * repository's Result.
 */
package com.cylara.user.setting.domain.useCase

import com.cylara.user.setting.domain.UserSettingRepository
import network.result.Result
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) {

    suspend operator fun invoke(): Result<Unit> {
        return userSettingRepository.logout()
    }

}
