/*
 * Domain side of the settings pages: the FAQ as models, terms and about-us as plain strings,
 * transactions and recordings as lists. Logout is the single suspend call, returning Result<Unit>.
 */
package com.cylara.user.setting.domain

import com.cylara.user.setting.domain.model.FaqModel
import com.cylara.user.setting.domain.model.UserRecordedModel
import com.cylara.user.setting.domain.model.UserTransactionModel
import io.reactivex.Completable
import io.reactivex.Single
import network.result.Result

/** Kotlin form of UserSettingRepository.java (its suspend member cannot be declared in Java). */
interface UserSettingRepository {
    fun getFaq(): Single<List<FaqModel>>
    fun getTerms(): Single<String>
    fun getAboutUs(): Single<String>
    suspend fun logout(): Result<Unit>
    fun getTransactions(): Single<List<UserTransactionModel>>
    fun getRecordedList(): Single<List<UserRecordedModel>>
    /**
     * recorded is a plain flag, not the request body the data source takes.
     */
    fun deleteRecorded(itemId: String, recorded: Boolean): Completable
}
