/*
 * Gets the user's bookmarks, favorites, playlists, reminders, subscriptions, profile space and
 * payment status from the server through a Retrofit interface. Each override builds an Api proxy
 * from the client that NetworkManager returns and passes the call straight through. The RxJava
 * Single or Completable goes back to the caller as it is, so Retrofit sends nothing until someone
 * subscribes. Only the suspend status call turns its outcome into a Result. The class keeps no
 * state between calls.
 */
package com.cylara.user.home.data.dataSource.remote

import app.core.util.toRestErrorResponse
import com.cylara.core.entity.RestResponseModel
import com.cylara.core.helper.network.NetworkManager
import com.cylara.user.home.data.entity.BaseUserContentEntity
import com.cylara.user.home.data.entity.CopyRightStatusResponse
import com.cylara.user.home.data.entity.IdsEntity
import com.cylara.user.home.data.entity.PlaylistResultEntity
import com.cylara.user.home.data.entity.ReminderEntity
import com.cylara.user.home.data.entity.UserContentEntity
import com.cylara.user.home.data.entity.UserSpaceEntity
import com.cylara.user.home.data.entity.UserSubscriptionEntity
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.coroutines.cancellation.CancellationException
import network.result.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class UserHomeRemoteDataSourceImpl : UserHomeRemoteDataSource {

    /**
     * Builds a new proxy on every call and caches none, so each request uses whatever client
     * NetworkManager returns at that moment.
     */
    private fun provideService(): Api {
        return NetworkManager.getClient().create(Api::class.java)
    }

    override fun getBookMarkList(): Single<RestResponseModel<BaseUserContentEntity>> {
        return provideService().getBookMarkList()
    }

    override fun getBookmarkDetail(rq: IdsEntity): Single<RestResponseModel<List<UserContentEntity>>> {
        return provideService().getBookmarkDetail(rq)
    }

    override fun getFavoriteDetail(rq: IdsEntity): Single<RestResponseModel<List<UserContentEntity>>> {
        return provideService().getFavoriteDetail(rq)
    }

    override fun getFavoriteList(): Single<RestResponseModel<BaseUserContentEntity>> {
        return provideService().getFavoriteList()
    }

    override fun getPlaylist(): Single<RestResponseModel<BaseUserContentEntity>> {
        return provideService().getPlaylist()
    }

    override fun getPlaylistDetail(rq: IdsEntity): Single<RestResponseModel<PlaylistResultEntity>> {
        return provideService().getPlaylistDetail(rq)
    }

    override fun deletePlayList(id: String): Completable {
        return provideService().deletePlayList(id)
    }

    override fun getReminders(): Single<RestResponseModel<List<ReminderEntity>>> {
        return provideService().getReminder()
    }

    override fun deleteReminder(id: String): Completable {
        return provideService().deleteReminder(id)
    }

    override fun getSubscriptionList(): Single<RestResponseModel<List<UserSubscriptionEntity>>> {
        return provideService().getSubscriptions()
    }

    override fun updateSubscribeStatus(
        id: String,
        status: Boolean
    ): Completable {
        // Retrofit writes the Boolean into the path as text, so id "abc" with status true requests
        // ".../renewal/abc/true".
        return provideService().updateSubscribeStatus(id, status)
    }

    override fun getUserSpace(): Single<RestResponseModel<UserSpaceEntity>> {
        return provideService().space()
    }

    /**
     * Any failure in the request or its parsing comes back as Result.Failure instead of being
     * thrown. Cancellation of the calling coroutine is rethrown.
     */
    override suspend fun gteCopyrightStatus(): Result<CopyRightStatusResponse> {
        return try {
            // The suspend Retrofit call returns the parsed body. It throws on a non-2xx HTTP
            // status, so that case also ends up in Result.Failure below.
            Result.Success(provideService().let { it.gteCopyrightStatus() })
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Result.Failure(throwable.toRestErrorResponse())
        }
    }

    /**
     * Paths are relative to the base URL of the client NetworkManager provides. Every method
     * except gteCopyrightStatus returns the RestResponseModel envelope, while gteCopyrightStatus
     * returns the bare body.
     */
    interface Api {
        @GET("v3/profile/bookmark/list")
        fun getBookMarkList(): Single<RestResponseModel<BaseUserContentEntity>>

        @POST("v3/profile/bookmark/detail")
        fun getBookmarkDetail(@Body rq: IdsEntity): Single<RestResponseModel<List<UserContentEntity>>>

        @POST("v3/profile/favorite/detail")
        fun getFavoriteDetail(@Body rq: IdsEntity): Single<RestResponseModel<List<UserContentEntity>>>

        @GET("v3/profile/favorite/list")
        fun getFavoriteList(): Single<RestResponseModel<BaseUserContentEntity>>

        @GET("v3/profile/playlist/detail")
        fun getPlaylist(): Single<RestResponseModel<BaseUserContentEntity>>

        @POST("v3/profile/playlist/showmore")
        fun getPlaylistDetail(@Body rq: IdsEntity): Single<RestResponseModel<PlaylistResultEntity>>

        @POST("v3/profile/playlist/delete/{id}")
        fun deletePlayList(@Path("id") id: String): Completable

        @GET("v3/profile/user/subscription/list")
        fun getSubscriptions(): Single<RestResponseModel<List<UserSubscriptionEntity>>>

        @POST("v3/profile/subscription/renewal/{productId}/{status}")
        fun updateSubscribeStatus(
            @Path("productId") id: String,
            @Path("status") value: Boolean
        ): Completable

        @GET("v3/profile/space")
        fun space(): Single<RestResponseModel<UserSpaceEntity>>

        /**
         * Being a suspend function, this has no RxJava wrapper, and errors arrive as exceptions
         * that the caller above catches.
         */
        @GET("v3/payment/status")
        suspend fun gteCopyrightStatus(): CopyRightStatusResponse

        @GET("v3/profile/reminder-management/list")
        fun getReminder(): Single<RestResponseModel<List<ReminderEntity>>>

        /**
         * The id passed in fills the {contentId} segment, so deleteReminder("42") posts to
         * ".../reminder-management/42/delete".
         */
        @POST("v3/profile/reminder-management/{contentId}/delete")
        fun deleteReminder(@Path("contentId") id: String): Completable
    }
}
