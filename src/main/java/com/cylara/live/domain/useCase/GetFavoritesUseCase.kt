/*
 * Reads the favourite list from the live repository as a Single of the user content model. The
 * request is Unit, so callers pass nothing, and the Single is returned unchanged.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.domain.LiveRepository
import com.cylara.live.domain.model.BaseUserContentModel
import io.reactivex.Single
import javax.inject.Inject
import usecase.UseCase

class GetFavoritesUseCase @Inject constructor(
    private val liveRepository: LiveRepository
) : UseCase<Unit, Single<BaseUserContentModel>> {

    override fun executeAsync(rq: Unit): Single<BaseUserContentModel> {
        return liveRepository.getFavoriteList()
    }
}
