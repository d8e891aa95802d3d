/*
 * Loads the playlist collection as one BaseUserContentModel from the repository; the Unit request
 * is ignored, and the Single passes through unchanged.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.model.BaseUserContentModel
import io.reactivex.Single
import javax.inject.Inject

class GetPlaylistUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<Unit, Single<BaseUserContentModel>>{

    override fun executeAsync(rq: Unit): Single<BaseUserContentModel> {
        return userHomeRepository.getPlaylist()
    }

}
