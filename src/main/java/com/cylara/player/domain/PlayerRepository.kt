/*
 * Declares the player's suspending calls: play data for content, programmes, recorded programmes
 * and trailers, play reports and heartbeats, bookmarks, and recordings. Callers identify the
 * device or session in different ways: some calls take a serial number, some a token, and the rest
 * only ids and types.
 */
package com.cylara.player.domain

import com.cylara.player.domain.model.GeneralOperationModel
import com.cylara.player.domain.model.PlayHeartBeat
import com.cylara.player.domain.model.PlayModel
import com.cylara.player.domain.model.PlayRecordResult
import com.cylara.player.domain.model.ProgramModel
import com.cylara.player.domain.model.ScheduleLiveObject
import network.result.Result

/**
 * The player's calls; each yields a Result instead of throwing. (Kotlin form of PlayerRepository.java.)
 */
interface PlayerRepository {
    suspend fun getPlayProgram(serialNumber: String, programModel: ProgramModel): Result<PlayModel>

    /**
     * Unlike getPlayProgram, this names the programme by an Int id rather than a whole
     * ProgramModel.
     */
    suspend fun getDownloadData(programId: Int, serialNumber: String): Result<PlayModel>

    suspend fun getPlayRecordedProgram(serialNumber: String, programModel: ProgramModel): Result<PlayModel>

    /**
     * Takes the same contentId and contentType pair as heartBeat, plus an extra string that is
     * passed on as given.
     */
    suspend fun playReport(contentId: String, contentType: Int, extra: String): Result<Unit>

    suspend fun heartBeat(contentId: String, contentType: Int): Result<PlayHeartBeat>

    suspend fun getPlayData(id: String, type: Int): Result<PlayModel>

    suspend fun getPlayTrailer(id: String, token: String): Result<PlayModel>

    suspend fun addBookmark(token: String, trackId: String): Result<GeneralOperationModel>

    suspend fun scheduleRecord(token: String, scheduleLiveObject: ScheduleLiveObject): Result<GeneralOperationModel>

    /**
     * This is the only call here whose id may be null; seek is an Int passed along with the type.
     */
    suspend fun playRecord(token: String, id: String?, type: Int, seek: Int): Result<PlayRecordResult>

    /**
     * Takes the same token and ScheduleLiveObject arguments as scheduleRecord, and it returns the
     * same operation model.
     */
    suspend fun manualRecord(token: String, scheduleLiveObject: ScheduleLiveObject): Result<GeneralOperationModel>
}
