/*
 * Suspends while the repository loads the live TV home sections, then returns that list unchanged.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.LiveTvHomeModel
import javax.inject.Inject

class GetLiveTvHomeUseCase @Inject constructor(private val liveRepository: LiveRepository) {
    suspend operator fun invoke(): List<LiveTvHomeModel> {
        return liveRepository.getLiveTvHome()
    }
}
