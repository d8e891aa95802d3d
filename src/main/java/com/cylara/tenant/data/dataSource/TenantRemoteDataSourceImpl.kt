/*
 * Sends campaign state changes and token registrations to a Retrofit API built from the shared
 * NetworkManager client. Each override wraps its arguments in a request entity and calls the
 * matching endpoint. Each also catches failures, so callers get neither a return value nor an
 * exception, apart from cancellation.
 */
package com.cylara.tenant.data.dataSource

import androidx.annotation.Keep
import com.cylara.core.helper.network.NetworkManager
import network.result.Result
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import app.core.util.toRestErrorResponse
import kotlinx.coroutines.CancellationException

class TenantRemoteDataSourceImpl : TenantRemoteDataSource {
    interface Api {
        /**
         * The campaign id fills the path placeholder, and the state and token go in the request
         * body.
         */
        @POST("campaign/v1alpha1/tenants/lenz/campaigns/{campaignId}/tokens/state")
        suspend fun sendCampaignAction(
            @Path("campaignId") campaignId: String,
            @Body request: LenzTokenStateRequestEntity,
        )

        @PUT("token/v1alpha1/tenants/lenz/tokens")
        suspend fun sendLenzToken(
            @Body request: LenzTokenRequestEntity,
        )
    }


    /**
     * The service is created on first use, so the client is only requested once a call is made,
     * and later calls reuse the same Api instance.
     */
    private val service by lazy {
        provideService()
    }

    private fun provideService(): Api {
        return NetworkManager.getClient()
            .create(Api::class.java)
    }


    override suspend fun sendCampaignAction(
        campaignId: String,
        state: String,
        token: String,
    ) {
        // A network or HTTP failure is caught here, so callers never see it; a cancellation
        // still ends the caller.
        try {
            val response = service.sendCampaignAction(
                campaignId = campaignId,
                request = LenzTokenStateRequestEntity(
                    state = state,
                    token = token
                )
            )
            Result.Success(response)
        } catch (throwable: Throwable) {
            // Rethrowing keeps coroutine cancellation working, since catching it here would let a
            // cancelled caller carry on.
            if (throwable is CancellationException) throw throwable
            Result.Failure(throwable.toRestErrorResponse())
        }
    }

    override suspend fun sendLenzToken(
        token: String,
        extera: Map<String, String>
    ) {
        try {
            val response = service.sendLenzToken(
                request = LenzTokenRequestEntity(
                    extera = extera,
                    token = token,
                )
            )
            Result.Success(response)
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            Result.Failure(throwable.toRestErrorResponse())
        }
    }


    /**
     * Kept from shrinking so that its property names stay intact when it is serialized into the
     * request body.
     */
    @Keep
    data class LenzTokenStateRequestEntity(
        val state: String,
        val token: String,
    )

    @Keep
    data class LenzTokenRequestEntity(
        val extera: Map<String, String>,
        val token: String,
    )
}
