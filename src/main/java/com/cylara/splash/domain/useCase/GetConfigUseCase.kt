/*
 * Wraps the config repository: executeAsync returns its version config as a Single, and
 * syncFcmToken separately asks it to update the FCM token.
 */
package com.cylara.splash.domain.useCase

import usecase.UseCase
import com.cylara.splash.domain.ConfigRepository
import com.cylara.splash.domain.model.ConfigModel
import io.reactivex.Single
import javax.inject.Inject

class GetConfigUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) : UseCase<Unit, Single<ConfigModel>> {

    /** Sync FCM token */
    fun syncFcmToken() {
        configRepository.updateFcmToken()
    }

    /**
     * The Unit request carries nothing and is not passed on.
     */
    override fun executeAsync(rq: Unit): Single<ConfigModel> =
        configRepository.fetchVersionConfig()
}
