/*
 * Fetches playlist details for a list of string keys and returns the repository's Single
 * unchanged, so callers receive data-layer PlaylistEntity objects directly.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.data.entity.PlaylistEntity
import com.cylara.user.home.domain.UserHomeRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPlaylistDetailUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<List<String>, Single<List<PlaylistEntity>>>{
    override fun executeAsync(rq: List<String>): Single<List<PlaylistEntity>> {
        return userHomeRepository.getPlaylistDetail(rq)
    }



}
