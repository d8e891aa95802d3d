/*
 * Sends search, suggestion, recording and reminder requests through a Retrofit service built from
 * NetworkManager's client. provideService creates a new Api instance on every call, so no service
 * object is kept between requests. Every argument travels in the URL path, and no request sends a
 * body.
 */
package com.cylara.search.data.dataSource.remote

import com.cylara.core.entity.RestResponseModel
import com.cylara.core.helper.network.NetworkManager
import com.cylara.search.data.entity.SearchEntity
import com.cylara.search.data.entity.SearchSuggestionEntity
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class SearchRemoteDataSourceImpl : SearchRemoteDataSource {

    override fun addRecord(channelNo: String, programId: String): Completable = provideService().addRecord(channelNo, programId)

    override fun addReminder(id: String): Completable = provideService().addReminder(id)

    override fun search(keyword: String) = provideService().search(keyword)

    override fun suggestions(keyWord: String) = provideService().suggestions(keyWord)

    /**
     * Runs on each public call, so any change to NetworkManager's client is picked up by the next
     * request.
     */
    private fun provideService() = NetworkManager.getClient().create(Api::class.java)

    internal interface Api {
        // POST is used even though the keyword rides in the path. Retrofit URL-encodes @Path
        // values by default, so spaces or slashes in the keyword are escaped.
        @POST("v3/common/search/{query}")
        fun search(@Path("query") keyword: String): Single<RestResponseModel<List<SearchEntity>>>

        @POST("v3/common/live/record/{channel_no}/{program_id}/add")
        fun addRecord(
            @Path("channel_no") channelNo: String,
            @Path("program_id") programId: String
        ): Completable

        @POST("v3/profile/reminder-management/{id}/add")
        fun addReminder(@Path("id") id: String): Completable

        @GET("v3/common/keywords/{keyword}")
        fun suggestions(@Path("keyword") keyWord: String): Single<RestResponseModel<SearchSuggestionEntity>>
    }
}
