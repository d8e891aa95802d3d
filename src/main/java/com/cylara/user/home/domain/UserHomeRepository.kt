package com.cylara.user.home.domain

import com.cylara.user.home.data.entity.PlaylistEntity
import com.cylara.user.home.domain.model.BaseUserContentModel
import com.cylara.user.home.domain.model.ReminderModel
import com.cylara.user.home.domain.model.UserContentModel
import com.cylara.user.home.domain.model.UserSpaceModel
import com.cylara.user.setting.domain.model.UserSubscriptionModel
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result

/** Kotlin form of UserHomeRepository.java (its suspend member cannot be declared in Java). */
interface UserHomeRepository {
    fun getSpace(): Single<UserSpaceModel>
    fun getReminders(): Single<List<ReminderModel>>
    fun deleteReminder(id: String): Completable
    fun getSubscriptions(): Single<List<UserSubscriptionModel>>
    fun updateSubscribeStatus(vodId: String, status: Boolean): Completable
    fun getFavorite(): Single<BaseUserContentModel>
    /**
     * Ids go in as a plain list; the bookmark and playlist detail calls take the same form.
     */
    fun getFavoriteDetail(data: List<String>): Single<List<UserContentModel>>
    fun getBookmarks(): Single<BaseUserContentModel>
    fun getBookmarkDetail(data: List<String>): Single<List<UserContentModel>>
    fun getPlaylist(): Single<BaseUserContentModel>
    fun getPlaylistDetail(data: List<String>): Single<List<PlaylistEntity>>
    fun deletePlayList(id: String): Completable
    /**
     * Suspend, unlike the rest: the status arrives as a Boolean inside a Result.
     */
    suspend fun getCopyrightStatus(): Result<Boolean>
    /**
     * Emits the phone number as a single String.
     */
    fun getPhoneNumber(): Single<String>
}
