/*
 * Forwards the filters and paging values to the repository's archive query; by default it requests
 * 10 clips from offset 0 with empty filters.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.ClipModel
import javax.inject.Inject

class GetClipsUseCase @Inject constructor(private val liveRepository: LiveRepository) {
    suspend operator fun invoke(channelId: String = "", program: String = "", category: String = "", limit: Int = 10, offset: Int = 0): List<ClipModel> {
        return liveRepository.getChannelArchives(channelId, program, category, limit, offset)
    }
}
