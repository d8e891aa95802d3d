/*
 * Passes version, offset and count straight to the repository's home call and returns its Single
 * of the home model as is.
 */
package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.BaseVodHomeModel

import io.reactivex.Single

import javax.inject.Inject

class GetHomeVodUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<GetHomeVodUseCase.Request, Single<BaseVodHomeModel>> {
    override fun executeAsync(rq: Request): Single<BaseVodHomeModel> {
        return vodRepository.home(rq.version, rq.offset, rq.count)
    }

    /**
     * No bounds are checked on offset or count here.
     */
    class Request(
        val version: String, val offset: Int,
        val count: Int,
    )
}
