/*
 * Passes a channel id straight to the repository and returns that channel's program list as it
 * comes back.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.ProgramModel
import javax.inject.Inject

class GetChannelProgramsUseCase @Inject constructor(private val liveRepository: LiveRepository) {
    suspend operator fun invoke(channelId: String): List<ProgramModel> {
        return liveRepository.getChannelPrograms(channelId)
    }
}
