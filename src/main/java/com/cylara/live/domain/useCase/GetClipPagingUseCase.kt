/*
 * Called as a function, it passes channel id, program and category in that order to the live
 * repository's getClipPaging. It returns the repository's Flow of clip pages, and the call
 * suspends before that Flow comes back.
 */
package com.cylara.live.domain.useCase

import androidx.paging.PagingData
import com.cylara.live.data.entity.ClipEntity
import com.cylara.live.domain.LiveRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetClipPagingUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) {

    suspend operator fun invoke(channelId: String, program: String, category: String): Flow<PagingData<ClipEntity>> {
        return liveRepository.getClipPaging(channelId, program, category)
    }
}
