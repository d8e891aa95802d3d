/*
 * Takes one plain string as the request and returns the repository's category Single as is, with
 * no Request class or processing.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodListModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodCategoryUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<String, Single<VodListModel>> {
    override fun executeAsync(rq: String): Single<VodListModel> {
        return vodRepository.category(rq)
    }
}
