/*
 * Takes no request (Unit) and returns the live repository's homeMore Single, a list of home
 * models. Each executeAsync call makes a new repository call.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.LiveHomeModel
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetLiveHomeMoreUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<Unit, Single<List<LiveHomeModel>>> {

    override fun executeAsync(rq: Unit): Single<List<LiveHomeModel>> {
        return liveRepository.homeMore()
    }
}
