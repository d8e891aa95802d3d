/*
 * Loads a category's items: the Request's id, offset, count and optional filter go, in that order,
 * to AodRepository.categoryInner, and its Single is returned unchanged.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodSelectedFilterModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodCategoryInnerUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<GetAodCategoryInnerUseCase.Request, Single<AodListModel>> {

    override fun executeAsync(rq: Request): Single<AodListModel> {
        return aodRepository.categoryInner(rq.id, rq.offset, rq.count, rq.filterModel)
    }

    /**
     * A null filterModel is forwarded as null, and offset and count are not checked here, so any
     * values reach the repository.
     */
    class Request(
        val id: String,
        val offset: Int,
        val count: Int,
        val filterModel: AodSelectedFilterModel?,
    )
}
