/*
 * Fetches a category's list by passing the request string to AodRepository.category and returning
 * that Single unchanged, without mapping or error handling.
 */
package com.cylara.aod.domain.useCase

import usecase.UseCase

import com.cylara.aod.domain.AodRepository
import com.cylara.aod.domain.model.AodListModel

import io.reactivex.Single

import javax.inject.Inject

class GetAodCategoryUseCase @Inject constructor(private val aodRepository: AodRepository) :
    UseCase<String, Single<AodListModel>> {

    override fun executeAsync(rq: String): Single<AodListModel> {
        return aodRepository.category(rq)
    }
}
