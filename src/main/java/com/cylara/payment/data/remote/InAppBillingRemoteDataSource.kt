/*
 * Reports Cafe Bazaar and Myket purchases to the backend and wraps each outcome in a Result. Each
 * sync builds a Retrofit service from NetworkManager's client and posts the request. Success
 * carries Unit because no body is read, and any thrown error becomes a Failure through
 * toRestErrorResponse.
 */
package com.cylara.payment.data.remote

import app.core.util.toRestErrorResponse
import com.cylara.core.helper.network.NetworkManager
import com.cylara.payment.domain.model.CafeBazaarPurchaseRequest
import com.cylara.payment.domain.model.MyketPurchaseRequest
import javax.inject.Inject
import network.result.Result
import retrofit2.http.Body
import retrofit2.http.POST

class InAppBillingRemoteDataSource @Inject constructor() {

    private fun provideService(): Api = NetworkManager.getClient().create(Api::class.java)

    suspend fun syncCafeBazaarPurchaseWithServer(request: CafeBazaarPurchaseRequest): Result<Unit> =
        try {
            provideService().syncCafeBazaarPurchaseWithServer(request)
            Result.Success(Unit)
        } catch (e: Throwable) {
            Result.Failure(e.toRestErrorResponse())
        }

    suspend fun syncMyketWithServer(request: MyketPurchaseRequest): Result<Unit> = try {
        provideService().syncMyketWithServer(request)
        Result.Success(Unit)
    } catch (e: Throwable) {
        Result.Failure(e.toRestErrorResponse())
    }

    interface Api {
        /**
         * There is no return type, so Retrofit ignores the body; a non-2xx status throws
         * HttpException, which lands in the caller's catch.
         */
        @POST("v3/payment/cafebazar/callback")
        suspend fun syncCafeBazaarPurchaseWithServer(
            @Body request: CafeBazaarPurchaseRequest,
        )

        @POST("v3/payment/market/myket/activation")
        suspend fun syncMyketWithServer(
            @Body request: MyketPurchaseRequest,
        )
    }

}
