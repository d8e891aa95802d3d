/*
 * Takes no request (Unit) and returns the live repository's home Single of the base home model
 * unchanged. This class caches nothing between calls.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.BaseLiveHomeModel
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLiveHomeUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<Unit, Single<BaseLiveHomeModel>> {

    override fun executeAsync(rq: Unit): Single<BaseLiveHomeModel> {
        return liveRepository.home()
    }
}
