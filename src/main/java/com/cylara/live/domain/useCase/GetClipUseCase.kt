/*
 * Fetches one clip by id from the repository; when called with no argument, it passes an empty id.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.ClipModel
import javax.inject.Inject

class GetClipUseCase @Inject constructor(private val liveRepository: LiveRepository) {
    suspend operator fun invoke(clipId: String = ""): ClipModel {
        return liveRepository.getClip(clipId)
    }
}
