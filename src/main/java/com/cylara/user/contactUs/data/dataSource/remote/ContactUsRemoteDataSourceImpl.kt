/*
 * Sends a contact-us request by POSTing the entity as the request body through a Retrofit service
 * built from NetworkManager's client.
 */
package com.cylara.user.contactUs.data.dataSource.remote

import com.cylara.core.helper.network.NetworkManager
import com.cylara.user.contactUs.data.entity.ContactUsSupportEntity
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

class ContactUsRemoteDataSourceImpl : ContactUsRemoteDataSource {

    /**
     * A new service proxy is created from the shared client on every call.
     */
    private fun provideService(): Api =
        NetworkManager.getClient().create(Api::class.java)

    interface Api {
        @POST("v3/common/contact-us")
        fun sendContactUs(@Body contactUsSupportEntity: ContactUsSupportEntity): Completable
    }

    /**
     * The Completable completes when the call succeeds and errors otherwise, and no response body
     * is read.
     */
    override fun sendContactUs(contactUsSupportEntity: ContactUsSupportEntity): Completable {
        val service = provideService()
        return service.sendContactUs(contactUsSupportEntity)
    }
}
