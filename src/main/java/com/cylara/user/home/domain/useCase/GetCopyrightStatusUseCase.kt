package com.cylara.user.home.domain.useCase

import com.cylara.user.home.domain.UserHomeRepository
import javax.inject.Inject
import network.result.Result

class GetCopyrightStatusUseCase @Inject constructor(
    private val userHomeRepository: UserHomeRepository
) {
    /**
     * Returns the repository's Result unchanged; callable only from a coroutine or another suspend
     * function.
     */
    suspend operator fun invoke(): Result<Boolean> = userHomeRepository.getCopyrightStatus()
}
