/*
 * Forwards an id and season number to the repository's episodes call and hands back its Single of
 * Content list unchanged, adding no threading or error handling.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.Content

import io.reactivex.Single

import javax.inject.Inject

class GetEpisodesUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetEpisodesUseCase.Request, Single<List<Content>>> {
    override fun executeAsync(rq: Request): Single<List<Content>> {
        return vodRepository.episodes(rq.id, rq.season)
    }

    class Request(
        val id: String,
        val season: Int
    )
}
