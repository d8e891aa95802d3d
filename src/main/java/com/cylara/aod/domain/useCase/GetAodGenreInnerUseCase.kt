/*
 * Loads a genre's items: the Request's name, offset, count and optional filter go, in that order,
 * to AodRepository.genreInner, and its Single is returned unchanged.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodSelectedFilterModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodGenreInnerUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<GetAodGenreInnerUseCase.Request, Single<AodListModel>> {

    override fun executeAsync(rq: Request): Single<AodListModel> {
        return aodRepository.genreInner(rq.name, rq.offset, rq.count, rq.filterModel)
    }

    /**
     * The genre is identified by name, not id; a null filterModel is forwarded as null, and offset
     * and count are passed on unchecked.
     */
    class Request(
        val name: String,
        val offset: Int,
        val count: Int,
        val filterModel: AodSelectedFilterModel?,
    )
}
