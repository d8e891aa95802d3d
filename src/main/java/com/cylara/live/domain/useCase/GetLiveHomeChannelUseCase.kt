/*
 * Loads channels by category: the request string goes as the id to channelByCategory, and the live
 * repository's Single list of channel models is returned unchanged.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.ChannelModel
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLiveHomeChannelUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<String, Single<List<ChannelModel>>> {

    override fun executeAsync(rq: String): Single<List<ChannelModel>> {
        return liveRepository.channelByCategory(rq)
    }
}
