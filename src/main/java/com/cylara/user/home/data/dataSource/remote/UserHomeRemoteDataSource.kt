package com.cylara.user.home.data.dataSource.remote

import com.cylara.core.entity.RestResponseModel
import com.cylara.user.home.data.entity.BaseUserContentEntity
import com.cylara.user.home.data.entity.CopyRightStatusResponse
import com.cylara.user.home.data.entity.IdsEntity
import com.cylara.user.home.data.entity.PlaylistResultEntity
import com.cylara.user.home.data.entity.ReminderEntity
import com.cylara.user.home.data.entity.UserContentEntity
import com.cylara.user.home.data.entity.UserSpaceEntity
import com.cylara.user.home.data.entity.UserSubscriptionEntity
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result

/** Kotlin form of UserHomeRemoteDataSource.java (its suspend member cannot be declared in Java). */
interface UserHomeRemoteDataSource {
    fun getUserSpace(): Single<RestResponseModel<UserSpaceEntity>>
    fun getReminders(): Single<RestResponseModel<List<ReminderEntity>>>
    fun deleteReminder(id: String): Completable
    fun getSubscriptionList(): Single<RestResponseModel<List<UserSubscriptionEntity>>>
    /**
     * status is the new subscription state for vodId.
     */
    fun updateSubscribeStatus(vodId: String, status: Boolean): Completable
    fun getFavoriteList(): Single<RestResponseModel<BaseUserContentEntity>>
    fun getFavoriteDetail(data: IdsEntity): Single<RestResponseModel<List<UserContentEntity>>>
    fun getPlaylist(): Single<RestResponseModel<BaseUserContentEntity>>
    /**
     * Unlike the favorite and bookmark detail calls, this one yields a PlaylistResultEntity rather
     * than a list.
     */
    fun getPlaylistDetail(data: IdsEntity): Single<RestResponseModel<PlaylistResultEntity>>
    fun deletePlayList(id: String): Completable
    fun getBookMarkList(): Single<RestResponseModel<BaseUserContentEntity>>
    fun getBookmarkDetail(data: IdsEntity): Single<RestResponseModel<List<UserContentEntity>>>
    /**
     * The only suspend member: it must be called from a coroutine, and its outcome comes back as a
     * Result value instead of an Rx type.
     */
    suspend fun gteCopyrightStatus(): Result<CopyRightStatusResponse>
}
