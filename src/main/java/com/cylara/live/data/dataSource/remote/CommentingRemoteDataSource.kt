/*
 * Suspending send of a live comment; the outcome comes back as a Result.
 */
package com.cylara.live.data.dataSource.remote

import com.cylara.live.data.entity.LiveCommentBody
import network.result.Result

interface CommentingRemoteDataSource {
    suspend fun sendComment(body: LiveCommentBody): Result<Unit>
}
