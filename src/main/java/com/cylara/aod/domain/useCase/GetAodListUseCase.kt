/*
 * Loads a list: the Request's id, offset, count and optional filter go, in that order, to
 * AodRepository.list, and its Single is returned unchanged.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodListModel
import com.cylara.aod.domain.model.AodSelectedFilterModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodListUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<GetAodListUseCase.Request, Single<AodListModel>> {

    override fun executeAsync(rq: Request): Single<AodListModel> {
        return aodRepository.list(rq.id, rq.offset, rq.count, rq.filterModel)
    }

    /**
     * A null filterModel is forwarded as null, and offset and count pass through unchecked, so
     * their meaning is left to the repository.
     */
    class Request(
        val id: String,
        val offset: Int,
        val count: Int,
        val filterModel: AodSelectedFilterModel?,
    )
}
