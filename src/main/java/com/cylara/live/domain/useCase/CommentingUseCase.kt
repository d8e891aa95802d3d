/*
 * Sends a live comment body through the commenting remote data source and returns its Result as it
 * is; unlike the Rx use cases here, this one suspends.
 */
package com.cylara.live.domain.useCase

import com.cylara.live.data.dataSource.remote.CommentingRemoteDataSource
import com.cylara.live.data.entity.LiveCommentBody
import javax.inject.Inject
import network.result.Result

class CommentingUseCase @Inject constructor(
    private val commentingRemoteDataSource: CommentingRemoteDataSource
) {

    suspend fun sendComment(body: LiveCommentBody): Result<Unit> = commentingRemoteDataSource.sendComment(body)
}
