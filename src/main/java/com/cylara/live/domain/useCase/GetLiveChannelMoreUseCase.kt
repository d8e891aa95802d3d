/*
 * Passes the request string as the id to the live repository's channelMore. It returns that Single
 * list of home models without filtering or caching it.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.LiveHomeModel
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLiveChannelMoreUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<String, Single<List<LiveHomeModel>>> {

    override fun executeAsync(rq: String): Single<List<LiveHomeModel>> {
        return liveRepository.channelMore(rq)
    }
}
