/*
 * The remote calls behind the settings pages: FAQ, terms, about us, recordings, transactions and
 * logout. Reads come as a Single of a RestResponseModel, and deleting a recording is a
 * Completable.
 */
package com.cylara.user.setting.data.dataSource.remote

import com.cylara.core.entity.RestResponseModel
import com.cylara.user.setting.data.entity.DeleteUserRecordedEntity
import com.cylara.user.setting.data.entity.UserAboutUsEntity
import com.cylara.user.setting.data.entity.UserFaqEntity
import com.cylara.user.setting.data.entity.UserRecordedEntity
import com.cylara.user.setting.data.entity.UserTermsEntity
import com.cylara.user.setting.data.entity.UserTransactionEntity
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result

/** Kotlin form of UserSettingRemoteDataSource.java (its suspend member cannot be declared in Java). */
interface UserSettingRemoteDataSource {
    fun getFaq(): Single<RestResponseModel<UserFaqEntity>>
    fun getTerms(): Single<RestResponseModel<UserTermsEntity>>
    fun getAboutUs(): Single<RestResponseModel<UserAboutUsEntity>>
    fun getRecordedList(): Single<RestResponseModel<List<UserRecordedEntity>>>
    /**
     * Takes both the item id and a DeleteUserRecordedEntity body, whereas the repository's
     * deleteRecorded takes an id and a Boolean.
     */
    fun deleteRecorded(id: String, deleteUserRecordedEntity: DeleteUserRecordedEntity): Completable
    fun getTransactions(): Single<RestResponseModel<List<UserTransactionEntity>>>
    /**
     * Suspend; completion or failure comes as Result<Unit>.
     */
    suspend fun logOut(): Result<Unit>
}
