/*
 * Fetches the detail model for one content id: the request string goes to the live repository's
 * detail as the id. The Single comes back unchanged, errors included.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.LiveContentDetailModel
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLiveContentDetailUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<String, Single<LiveContentDetailModel>> {

    override fun executeAsync(rq: String): Single<LiveContentDetailModel> {
        return liveRepository.detail(rq)
    }
}
