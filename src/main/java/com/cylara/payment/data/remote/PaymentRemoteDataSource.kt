/*
 * Loads payment data from the backend: the result of an encrypt call that accepts any body, and a
 * product list. Each method builds a Retrofit service from NetworkManager's client, gets a Call
 * and passes it to awaitEither with an identity mapping, so the response body goes into the Either
 * unchanged.
 */
package com.cylara.payment.data.remote

import com.cylara.core.helper.network.NetworkManager
import com.cylara.payment.data.common.Either
import com.cylara.payment.data.common.awaitEither
import com.cylara.payment.domain.model.AvailableProductsData
import com.cylara.payment.domain.model.EncryptIPS
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

class PaymentRemoteDataSource {

    private fun provideService(): Api = NetworkManager.getClient().create(Api::class.java)

    suspend fun encrypt(request: Any): Either<EncryptIPS> =
        provideService().encrypt(request).awaitEither { it }

    /**
     * isGame only picks the endpoint; both lists share one response type.
     */
    suspend fun getAllPackages(isGame: Boolean): Either<AvailableProductsData> =
        if (isGame) provideService().getAllGamePackages().awaitEither { it }
        else provideService().getAllPackages().awaitEither { it }

    interface Api {

        @POST("v3/payment/encrypt")
        fun encrypt(@Body any: Any): Call<EncryptIPS>

        @GET("v3/payment/products")
        fun getAllPackages(): Call<AvailableProductsData>

        @GET("v3/payment/game/products")
        fun getAllGamePackages(): Call<AvailableProductsData>
    }
}
