/*
 * Serves the user-settings network calls (transaction list, FAQ, about-us, terms, recording list,
 * recording deletion and logout) through a Retrofit `Api` proxy built from NetworkManager's
 * client. Every Rx method hands back the Single or Completable from `Api` unchanged, so request
 * errors reach the subscriber. Logout is the one suspend call, and its thrown failures come back
 * as a Result. No state is kept between calls.
 */
package com.cylara.user.setting.data.dataSource.remote

import com.cylara.core.entity.RestResponseModel
import com.cylara.core.helper.network.NetworkManager
import com.cylara.user.setting.data.entity.DeleteUserRecordedEntity
import com.cylara.user.setting.data.entity.UserAboutUsEntity
import com.cylara.user.setting.data.entity.UserFaqEntity
import com.cylara.user.setting.data.entity.UserRecordedEntity
import com.cylara.user.setting.data.entity.UserTermsEntity
import com.cylara.user.setting.data.entity.UserTransactionEntity
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import app.core.util.toRestErrorResponse

class UserSettingRemoteDataSourceImpl : UserSettingRemoteDataSource {

    /**
     * Called at the start of every method rather than cached, so each request uses whatever client
     * NetworkManager returns at that moment.
     */
    private fun provideService(): Api {
        return NetworkManager.getClient().create(Api::class.java)
    }

    override suspend fun logOut(): Result<Unit> {
        // Any failure of the call is mapped to an error result instead of being thrown
        return runCatching<Result<Unit>> {
            provideService().logOut()
            // Reached only when the suspend call returns without throwing; the Response body and
            // status are not read.
            Result.Success(Unit)
        }.getOrElse { Result.Failure(it.toRestErrorResponse()) }
    }

    /**
     * Retrofit's Rx Singles are cold, so no request is sent until the caller subscribes, and each
     * subscription sends a new request.
     */
    override fun getTransactions(): Single<RestResponseModel<List<UserTransactionEntity>>> {
        return provideService().getTransactions()
    }

    override fun getFaq(): Single<RestResponseModel<UserFaqEntity>> {
        return provideService().getFaq()
    }

    override fun getAboutUs(): Single<RestResponseModel<UserAboutUsEntity>> {
        return provideService().getAboutUs()
    }

    override fun getTerms(): Single<RestResponseModel<UserTermsEntity>> {
        return provideService().getTerms()
    }

    override fun getRecordedList(): Single<RestResponseModel<List<UserRecordedEntity>>> {
        return provideService().getRecordedList()
    }

    /**
     * `id` fills the `{pvrId}` path segment and `isPeriodic` is sent as the request body, so a
     * caller typically passes both from one `UserRecordedEntity`.
     */
    override fun deleteRecorded(
        id: String,
        isPeriodic: DeleteUserRecordedEntity
    ): Completable {
        return provideService().deleteRecorded(id, isPeriodic)
    }

    /**
     * Paths are relative, resolved against the base URL of the client NetworkManager provides.
     */
    interface Api {
        @GET("v3/profile/user/transaction/list")
        fun getTransactions(): Single<RestResponseModel<List<UserTransactionEntity>>>

        @POST("v3/auth/logout")
        suspend fun logOut(): Response<Unit>

        @GET("v3/profile/faq")
        fun getFaq(): Single<RestResponseModel<UserFaqEntity>>

        @GET("v3/profile/about-us")
        fun getAboutUs(): Single<RestResponseModel<UserAboutUsEntity>>

        @GET("v3/profile/terms")
        fun getTerms(): Single<RestResponseModel<UserTermsEntity>>

        @GET("v3/common/live/record/list")
        fun getRecordedList(): Single<RestResponseModel<List<UserRecordedEntity>>>

        @POST("v3/common/live/record/{pvrId}/delete")
        fun deleteRecorded(
            @Path(
                "pvrId"
            ) id: String,
            @Body
            isPeriodic: DeleteUserRecordedEntity
        ): Completable
    }
}
