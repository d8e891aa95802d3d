/*
 * Implements PlayerRepository by passing each call straight to the single PlayerRemoteDataSource
 * it was built with and returning that source's Result unchanged. Nothing is cached, retried or
 * transformed here, so success and failure handling stays with the data source and the caller.
 */
package com.cylara.player.data

import com.cylara.player.data.remote.PlayerRemoteDataSource
import com.cylara.player.di.PlayerScope
import com.cylara.player.domain.PlayerRepository
import com.cylara.player.domain.model.GeneralOperationModel
import com.cylara.player.domain.model.PlayHeartBeat
import com.cylara.player.domain.model.PlayModel
import com.cylara.player.domain.model.PlayRecordResult
import com.cylara.player.domain.model.ProgramModel
import com.cylara.player.domain.model.ScheduleLiveObject
import network.result.Result

@PlayerScope
class PlayerRepositoryImpl constructor(private val remoteDataSource: PlayerRemoteDataSource) :
    PlayerRepository {
    override suspend fun getPlayData(token: String, id: Int): Result<PlayModel> =
        remoteDataSource.getPlayData(token, id)

    override suspend fun getPlayTrailer(token: String, trailerId: String): Result<PlayModel> =
        remoteDataSource.getPlayTrailer(token, trailerId)

    /**
     * Takes id before token, unlike getPlayData, and keeps that order in the data source call.
     */
    override suspend fun getDownloadData(id: Int, token: String): Result<PlayModel> =
        remoteDataSource.getDownloadData(id, token)

    override suspend fun addBookmark(
        token: String,
        contentId: String
    ): Result<GeneralOperationModel> =
        remoteDataSource.addBookmark(token, contentId)

    /**
     * reportType and message go to the data source untouched, and reportType's range is not
     * checked here.
     */
    override suspend fun playReport(token: String, reportType: Int, message: String): Result<Unit> =
        remoteDataSource.playReport(token, reportType, message)

    /**
     * Recorded and live program playback take the same ProgramModel and differ only in which data
     * source method they call.
     */
    override suspend fun getPlayRecordedProgram(token: String, model: ProgramModel): Result<PlayModel> =
        remoteDataSource.getPlayRecordedProgram(token, model)

    override suspend fun getPlayProgram(token: String, model: ProgramModel): Result<PlayModel> =
        remoteDataSource.getPlayProgram(token, model)

    override suspend fun manualRecord(token: String, schedule: ScheduleLiveObject): Result<GeneralOperationModel> =
        remoteDataSource.manualRecord(token, schedule)

    override suspend fun scheduleRecord(token: String, schedule: ScheduleLiveObject): Result<GeneralOperationModel> =
        remoteDataSource.scheduleRecord(token, schedule)

    /**
     * A null channelId is forwarded as null, and currentTime and fromBeginning are passed as
     * given.
     */
    override suspend fun playRecord(
        token: String,
        channelId: String?,
        currentTime: Int,
        fromBeginning: Int
    ): Result<PlayRecordResult> = remoteDataSource.playRecord(token, channelId, currentTime, fromBeginning)

    /**
     * Named heartBeat here but delegates to playHeartBeat, with intervalSum unchanged.
     */
    override suspend fun heartBeat(token: String, intervalSum: Int): Result<PlayHeartBeat> =
        remoteDataSource.playHeartBeat(token, intervalSum)
}
