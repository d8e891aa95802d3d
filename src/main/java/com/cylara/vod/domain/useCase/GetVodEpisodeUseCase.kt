/*
 * Fetches an episode list model by forwarding id, offset and count to the repository's vodEpisode
 * call and returns its Single unchanged; unlike GetEpisodesUseCase it takes no season.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodEpisodeListModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodEpisodeUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetVodEpisodeUseCase.Request, Single<VodEpisodeListModel>> {
    override fun executeAsync(rq: Request): Single<VodEpisodeListModel> {
        return vodRepository.vodEpisode(rq.id, rq.offset, rq.count)
    }

    class Request(
        val id: String,
        val offset: Int,
        val count: Int,
    )
}
