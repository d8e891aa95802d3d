/*
 * Fetches one page of a genre's results for a VodType (movies or series). It passes the request's
 * id, offset, count and type straight to the repository's genreResultList and returns that Single
 * unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel

import io.reactivex.Single

import javax.inject.Inject

import vod.genre.result.VodType

class GetGenreResultListUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetGenreResultListUseCase.Request, Single<VodListModel>> {
    override fun executeAsync(rq: Request): Single<VodListModel> {
        return vodRepository.genreResultList(rq.id, rq.offset, rq.count, rq.type)
    }

    class Request(
        val id: String, val offset: Int,
        val count: Int, val type: VodType,
    )
}
