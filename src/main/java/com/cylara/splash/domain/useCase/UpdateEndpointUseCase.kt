/*
 * Passes an integer endpoint to the config repository and returns the repository's Completable
 * unchanged, through the UseCase contract.
 */
package com.cylara.splash.domain.useCase

import usecase.UseCase
import com.cylara.splash.domain.ConfigRepository
import io.reactivex.Completable
import javax.inject.Inject

class UpdateEndpointUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) : UseCase<Int, Completable> {

    override fun executeAsync(endpoint: Int): Completable =
        configRepository.updateEndpoint(endpoint)
}
