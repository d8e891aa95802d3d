/*
 * Exposes the player's backend POST endpoints (bookmarks, play and download details, trailers,
 * heartbeats, play records and reports, live recordings) as suspend functions that return Result
 * instead of throwing. Each public method gets a fresh Retrofit proxy from provideService, makes
 * exactly one Api call, and wraps the parsed response in Result.Success; any Throwable becomes
 * Result.Failure through toRestErrorResponse. The class keeps no state between calls, so the
 * methods may be called in any order and concurrently. getDownloadData is the only method that
 * reshapes the response, turning a DownloadModelDto into a PlayModel.
 */
package com.cylara.player.data.remote

import app.core.util.toRestErrorResponse
import com.cylara.core.helper.network.NetworkManager
import com.cylara.player.data.remote.model.PlayRecordBody
import com.cylara.player.data.remote.model.PlayReportRequest
import com.cylara.player.di.PlayerScope
import com.cylara.player.domain.model.DownloadModelDto
import com.cylara.player.domain.model.GeneralOperationModel
import com.cylara.player.domain.model.PlayHeartBeat
import com.cylara.player.domain.model.PlayModel
import com.cylara.player.domain.model.PlayRecordResult
import com.cylara.player.domain.model.ProgramModel
import com.cylara.player.domain.model.ScheduleLiveObject
import network.result.Result
import network.result.map
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@PlayerScope
class PlayerRemoteDataSource {
    /**
     * Asks NetworkManager for its client on every call and builds a new Api proxy from it, so this
     * class never holds a service instance of its own.
     */
    private fun provideService(): Api {
        return NetworkManager.getClient().create(Api::class.java)
    }

    suspend fun addBookmark(
        contentID: String,
        time: String
    ): Result<GeneralOperationModel> {
        // The try covers building the proxy as well as the request, so errors from creating the
        // service, the network or response parsing all come back as Failure.
        return try {
            val api = provideService()
            val response = api.addBookmark(contentID, time)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun getDownloadData(
        contentType: Int,
        contentID: String
    ): Result<PlayModel> {
        return try {
            val api = provideService()
            // The Api method takes contentType first, while this method's own parameters put
            // contentType first too; getPlayData reverses both, so check the order when adding
            // callers.
            val response = api.getDownloadDetail(contentType, contentID)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }.map {
            // Turns the download details into a playable model for this content.
            it.toPlayModel(contentID)
        }
    }


    suspend fun getPlayData(
        contentID: String,
        contentType: Int
    ): Result<PlayModel> {
        return try {
            val api = provideService()
            // Retrofit fills path placeholders by the @Path name, not by argument position, so the
            // URL is "play/{contentType}/{contentID}" even though contentID is passed first.
            val response = api.getPlayData(contentID, contentType)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun getPlayProgram(
        programID: String,
        model: ProgramModel
    ): Result<PlayModel> {
        return try {
            val api = provideService()
            // The program id goes in the URL, while the ProgramModel is serialized as the JSON
            // request body by the client's converter.
            val response = api.getPlayProgram(programID, model)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun getPlayRecordedProgram(
        pvrID: String,
        model: ProgramModel
    ): Result<PlayModel> {
        return try {
            val api = provideService()
            // Same request shape as getPlayProgram, but it targets the records path keyed by
            // pvrID.
            val response = api.getPlayRecordedProgram(pvrID, model)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun getPlayTrailer(
        contentID: String,
        mediaID: String
    ): Result<PlayModel> {
        return try {
            val api = provideService()
            val response = api.getPlayTrailer(contentID, mediaID)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun manualRecord(
        channelNumber: String,
        `object`: ScheduleLiveObject
    ): Result<GeneralOperationModel> {
        return try {
            val api = provideService()
            val response = api.manualRecord(channelNumber, `object`)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun playHeartBeat(
        contentID: String,
        contentType: Int
    ): Result<PlayHeartBeat> {
        return try {
            val api = provideService()
            val response = api.heartBeat(contentID, contentType)
            return Result.Success(response)
        } catch (t: Throwable) {
            return Result.Failure(t.toRestErrorResponse())
        }
    }

    /**
     * All four values travel in one PlayRecordBody rather than in the path, and a null
     * catchupAssetId is passed into the body as it is.
     */
    suspend fun playRecord(
        contentID: String,
        catchupAssetId: String?,
        contentType: Int,
        vodId: Int
    ): Result<PlayRecordResult> {
        return try {
            val api = provideService()
            val body = PlayRecordBody(contentID, catchupAssetId, contentType, vodId)
            Result.Success(api.playRecord(body))
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun playReport(
        contentID: String,
        contentType: Int,
        type: String
    ): Result<Unit> {
        // The timestamp is taken once, before the request, as epoch milliseconds in decimal text
        // (for example "1700000000000"), so it marks when the report was built, not when it was
        // sent.
        val playRequest = PlayReportRequest(
            type, System.currentTimeMillis().toString()
        )
        return try {
            val api = provideService()
            // The endpoint returns a PlayHeartBeat, but it is discarded and callers only learn
            // whether the call succeeded.
            api.playReport(contentID, contentType, playRequest)
            Result.Success(Unit)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }

    suspend fun scheduleRecord(
        channelNumber: String,
        `object`: ScheduleLiveObject
    ): Result<GeneralOperationModel> {
        return try {
            val api = provideService()
            // Same body and path as manualRecord; only the final path segment differs, "schedule"
            // instead of "add".
            val response = api.scheduleRecord(channelNumber, `object`)
            Result.Success(response)
        } catch (t: Throwable) {
            Result.Failure(t.toRestErrorResponse())
        }
    }


    /**
     * Retrofit declarations for the endpoints above, all POST; every method is suspend, so
     * Retrofit returns the deserialized body directly and reports HTTP or parsing errors by
     * throwing, which the wrappers catch.
     */
    interface Api {

        @POST("v3/frequents/contents/{contentID}/bookmark/{time}")
        suspend fun addBookmark(
            @Path("contentID") contentID: String,
            @Path("time") time: String
        ): GeneralOperationModel

        @POST("v3/frequents/download/{contentType}/{contentID}")
        suspend fun getDownloadDetail(
            @Path("contentType") contentType: Int,
            @Path("contentID") contentID: String
        ): DownloadModelDto

        @POST("v3/frequents/play/{contentType}/{contentID}")
        suspend fun getPlayData(
            @Path("contentID") contentID: String,
            @Path("contentType") contentType: Int
        ): PlayModel

        @POST("v3/frequents/programs/{programID}/play")
        suspend fun getPlayProgram(
            @Path("programID") programID: String,
            @Body model: ProgramModel
        ): PlayModel

        @POST("v3/frequents/records/{pvrID}/play")
        suspend fun getPlayRecordedProgram(
            @Path("pvrID") pvrID: String,
            @Body model: ProgramModel
        ): PlayModel

        @POST("v3/frequents/trailers/{contentID}/{mediaID}/play")
        suspend fun getPlayTrailer(
            @Path("contentID") contentID: String,
            @Path("mediaID") mediaID: String
        ): PlayModel

        @POST("v3/frequents/playheartbit/{contentType}/{contentID}")
        suspend fun heartBeat(
            @Path("contentID") contentID: String,
            @Path("contentType") contentType: Int
        ): PlayHeartBeat

        @POST("v3/common/live/record/{channel_no}/add")
        suspend fun manualRecord(
            @Path("channel_no") channelNumber: String,
            @Body scheduleLiveObject: ScheduleLiveObject
        ): GeneralOperationModel

        @POST("v3/frequents/playrecord")
        suspend fun playRecord(
            @Body body: PlayRecordBody
        ): PlayRecordResult

        /**
         * The return type is PlayHeartBeat because the caller ignores the response body.
         */
        @POST("v3/frequents/playreport/{contentType}/{contentID}")
        suspend fun playReport(
            @Path("contentID") contentID: String,
            @Path("contentType") contentType: Int,
            @Body playRequest: PlayReportRequest
        ): PlayHeartBeat

        @POST("v3/common/live/record/{channel_no}/schedule")
        suspend fun scheduleRecord(
            @Path("channel_no") channelNumber: String,
            @Body scheduleLiveObject: ScheduleLiveObject
        ): GeneralOperationModel
    }
}
