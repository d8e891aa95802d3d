/*
 * Pages inside a genre chosen by name, not id, forwarding name, offset, count and an optional
 * filter to genreInner and returning its Single unchanged.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel
import com.cylara.vod.domain.model.VodSelectedFilterModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodGenreInnerUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetVodGenreInnerUseCase.Request, Single<VodListModel>> {

    override fun executeAsync(rq: Request): Single<VodListModel> {
        return vodRepository.genreInner(rq.name, rq.offset, rq.count, rq.filterModel)
    }

    /**
     * A null filterModel is passed on as null; no default is filled in.
     */
    class Request(
        val name: String,
        val offset: Int,
        val count: Int,
        val filterModel: VodSelectedFilterModel?
    )
}
