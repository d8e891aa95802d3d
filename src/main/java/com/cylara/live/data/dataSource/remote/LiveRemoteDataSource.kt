/*
 * Remote calls of the live section: home and more lists, channel details and programs, clips,
 * reminders, favorites, records and locks. Most calls are Rx Singles or Completables; the
 * suspending ones return the entity directly.
 */
package com.cylara.live.data.dataSource.remote

import com.cylara.core.entity.RestResponseModel
import com.cylara.live.data.entity.BaseLiveHomeEntity
import com.cylara.live.data.entity.BaseProgramEntity
import com.cylara.live.data.entity.ChannelLiveHomeEntity
import com.cylara.live.data.entity.ClipBase
import com.cylara.live.data.entity.ClipEntity
import com.cylara.live.data.entity.CurrentProgramEntity
import com.cylara.live.data.entity.LiveContentDetailEntity
import com.cylara.live.data.entity.LiveHomeEntity
import com.cylara.live.data.entity.LiveProgramByTimeEntity
import com.cylara.live.data.entity.LiveTvHomeBase
import com.cylara.live.data.entity.LockEntity
import io.reactivex.Completable
import io.reactivex.Single

interface LiveRemoteDataSource {
    fun home(): Single<BaseLiveHomeEntity>
    fun homeMore(): Single<RestResponseModel<List<LiveHomeEntity>>>
    fun detail(id: String): Single<LiveContentDetailEntity>
    fun currentProgram(id: String): Single<CurrentProgramEntity>
    fun programByTime(id: String, beginTime: String, endTime: String): Single<LiveProgramByTimeEntity>
    fun channelMore(id: String): Single<RestResponseModel<List<LiveHomeEntity>>>
    fun addReminder(id: String): Completable
    fun channelByCategory(id: String): Single<ChannelLiveHomeEntity>
    fun addFavorite(id: String, model: Int): Completable
    fun removeFavorite(id: String, model: Int): Completable
    /**
     * Returns the entity itself, not a Result; safeNetworkCall can wrap such a call so its value
     * or error becomes a Result.
     */
    suspend fun getChannelPrograms(category: String): BaseProgramEntity
    /**
     * limit and offset page the clip list.
     */
    suspend fun getClips(channel: String, program: String, category: String, limit: Int, offset: Int): ClipBase
    suspend fun getClip(id: String): ClipEntity
    suspend fun getLiveTvHome(): LiveTvHomeBase
    fun addRecord(channelNo: String, programId: String): Completable
    fun addLock(id: String, playerType: Int): Completable
    fun removeLock(id: String): Completable
    /**
     * Unlike the local getLock, the remote one wraps LockEntity in a RestResponseModel.
     */
    fun getLock(): Single<RestResponseModel<LockEntity>>
    fun checkPassword(password: String): Completable
}
