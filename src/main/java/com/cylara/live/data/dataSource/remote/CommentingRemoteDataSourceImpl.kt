/*
 * Sends a live comment to the server through a Retrofit interface and returns a Result instead of
 * letting exceptions propagate.
 */
package com.cylara.live.data.dataSource.remote

import app.core.util.toRestErrorResponse
import com.cylara.core.helper.network.NetworkManager
import com.cylara.live.data.entity.LiveCommentBody
import network.result.Result
import retrofit2.http.Body
import retrofit2.http.POST

class CommentingRemoteDataSourceImpl : CommentingRemoteDataSource {

    /**
     * Created on first use, and that first use happens inside sendComment's try, so creation
     * errors also become a Failure.
     */
    private val service: Api by lazy {
        NetworkManager.getClient()
            .create(Api::class.java)
    }

    override suspend fun sendComment(body: LiveCommentBody): Result<Unit> {
        return try {
            service.sendComment(body)
            Result.Success(Unit)
        } catch (exception: Throwable) {
            Result.Failure(exception.toRestErrorResponse())
        }
    }

    interface Api {

        /**
         * Retrofit resolves this path against the client's base URL.
         */
        @POST("v3/comment/comment/send")
        suspend fun sendComment(@Body body: LiveCommentBody)
    }
}
