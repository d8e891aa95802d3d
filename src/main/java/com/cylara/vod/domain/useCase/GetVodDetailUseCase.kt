package com.cylara.vod.domain.useCase

import usecase.UseCase

import com.cylara.vod.domain.VodRepository
import com.cylara.vod.domain.model.VodDetailModel

import io.reactivex.Single

import javax.inject.Inject

class GetVodDetailUseCase @Inject constructor(private val vodRepository: VodRepository) :
    UseCase<String, Single<VodDetailModel>> {

    override fun executeAsync(rq: String): Single<VodDetailModel> {
        return vodRepository.detail(rq)
    }

    /**
     * Not part of UseCase, so callers must hold this concrete type, not the interface, to
     * reach it.
     */
    fun getRelated(id: String): Single<VodDetailModel> {
        return vodRepository.related(id)
    }
}
