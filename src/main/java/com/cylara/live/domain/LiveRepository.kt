/*
 * Declares the live section's data calls: the home, channel, programme, favourite, lock, record
 * and reminder calls return RxJava types, and the clip, archive and live-TV home calls suspend.
 * Callers must subscribe to the Rx calls, and call the suspend ones from a coroutine. A
 * Completable reports only success or an error, so the write calls give back no data.
 */
package com.cylara.live.domain

import androidx.paging.PagingData
import com.cylara.live.data.entity.ClipEntity
import com.cylara.live.domain.model.BaseLiveHomeModel
import com.cylara.live.domain.model.BaseUserContentModel
import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.ClipModel
import com.cylara.live.domain.model.LiveContentDetailModel
import com.cylara.live.domain.model.LiveHomeModel
import com.cylara.live.domain.model.LiveProgramModel
import com.cylara.live.domain.model.LiveTvHomeModel
import com.cylara.live.domain.model.ProgramModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Mixes RxJava calls with Kotlin suspend calls.
 */
interface LiveRepository {

    /**
     * Suspending. Yields a Flow of paged clips rather than one list.
     */
    suspend fun getClipPaging(channelId: String, program: String, category: String): Flow<PagingData<ClipEntity>>
    fun home(): Single<BaseLiveHomeModel>
    fun homeMore(): Single<List<LiveHomeModel>>
    fun channelByCategory(id: String): Single<List<ChannelModel>>
    fun channelMore(id: String): Single<List<LiveHomeModel>>
    /**
     * Completes when the password is accepted and errors otherwise, with no value either way.
     */
    fun checkPassword(password: String): Completable

    fun detail(id: String): Single<LiveContentDetailModel>

    /**
     * Both bounds are passed on as strings; their format is not checked here.
     */
    fun programByTime(id: String, beginTime: String, endTime: String): Single<List<LiveProgramModel>>

    fun getFavoriteList(): Single<BaseUserContentModel>

    fun addFavorite(id: String, contentType: Int): Completable

    fun removeFavorite(id: String, contentType: Int): Completable

    fun addRecord(channelNo: String, programId: String): Completable

    fun addLock(id: String, contentType: Int): Completable

    /**
     * Unlike addLock, removing a lock takes only the id, with no content type.
     */
    fun removeLock(id: String): Completable

    /**
     * Yields the locked items' ids as strings.
     */
    fun getLock(): Single<List<String>>

    fun addReminder(id: String): Completable

    fun currentProgram(id: String): Single<String>

    suspend fun getLiveTvHome(): List<LiveTvHomeModel>
    /**
     * Unlike getClipPaging, this takes a limit and offset and returns one list instead of pages.
     */
    suspend fun getChannelArchives(channelId: String, program: String, clipCategory: String, limit: Int, offset: Int): List<ClipModel>

    suspend fun getChannelPrograms(clipCategory: String): List<ProgramModel>

    suspend fun getClip(clipId: String): ClipModel
}
