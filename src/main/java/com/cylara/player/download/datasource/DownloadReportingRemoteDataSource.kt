/*
 * Sends download reports to a REST endpoint in fire-and-forget coroutines, dropping any report
 * whose content id repeats the one just before it.
 */
package com.cylara.player.download.datasource

import app.core.util.toRestErrorResponse
import com.cylara.core.helper.network.NetworkManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST

object DownloadReportingRemoteDataSource {

    private val service: Api by lazy {
        NetworkManager.getClient().create(Api::class.java)
    }

    private var lastItem: String? = null

    @Synchronized
    fun sendReport(body: DownloadReport){
        // Only back-to-back duplicates are dropped: ids A, A, B, A send three reports.
        if(lastItem == body.contentId) return
        lastItem = body.contentId

        GlobalScope.launch {
            // Failures are caught and converted here and are never rethrown to the caller.
            kotlin.runCatching {
                service.sendComment(body)
            }.onFailure {
                it.toRestErrorResponse()
            }
        }
    }


    interface Api{
        @POST("v3/web_download_client/app_reporting")
        suspend fun sendComment(@Body body: DownloadReport)
    }

}
