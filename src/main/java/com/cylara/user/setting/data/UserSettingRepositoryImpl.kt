/*
 * Turns the remote settings source's response wrappers into domain strings and models, falling
 * back to an empty string or empty list when a response has no result. The read methods return
 * RxJava Singles mapped from remote calls. Logout is a suspend call that reaches the local source
 * only after a successful remote logout. deleteRecorded passes the remote Completable straight
 * through.
 */
package com.cylara.user.setting.data

import com.cylara.user.setting.data.dataSource.local.UserSettingLocalDataSource
import com.cylara.user.setting.data.dataSource.remote.UserSettingRemoteDataSource
import com.cylara.user.setting.data.entity.DeleteUserRecordedEntity
import com.cylara.user.setting.domain.UserSettingRepository
import com.cylara.user.setting.domain.model.FaqModel
import com.cylara.user.setting.domain.model.UserRecordedModel
import com.cylara.user.setting.domain.model.UserTransactionModel
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.result.Result

class UserSettingRepositoryImpl @Inject constructor(
    private val userSettingRemoteDataSource: UserSettingRemoteDataSource,
    private val userSettingLocalDataSource: UserSettingLocalDataSource,
) : UserSettingRepository {

    override fun getAboutUs(): Single<String> {
        return userSettingRemoteDataSource.getAboutUs().map {
            // A null result or null data gives an empty string, so subscribers get a non-null
            // about text.
            it.result?.data ?: ""
        }
    }

    override fun getFaq(): Single<List<FaqModel>> {
        return userSettingRemoteDataSource.getFaq().map {
            if (it.result == null)
                return@map emptyList()
            // A null result (checked above) and null data both become an empty list; each FAQ
            // entry keeps only its title and description.
            return@map it.result?.data?.map { faqListResultDataModel ->
                FaqModel(
                    title = faqListResultDataModel.title,
                    description = faqListResultDataModel.description
                )
            } ?: emptyList()
        }
    }

    override fun getTerms(): Single<String> {
        return userSettingRemoteDataSource.getTerms().map {
            it.result?.data ?: ""
        }
    }

    override fun getTransactions(): Single<List<UserTransactionModel>> {
        return userSettingRemoteDataSource.getTransactions().map {
            if (it.result == null)
                return@map emptyList()
            // This line runs only when result was non-null at the check above; each transaction
            // keeps just its price, start date and title.
            return@map it.result!!.map { transaction ->
                UserTransactionModel(
                    price = transaction.price,
                    startDate = transaction.startDate,
                    title = transaction.title
                )
            }
        }
    }

    override fun getRecordedList(): Single<List<UserRecordedModel>> {
        return userSettingRemoteDataSource.getRecordedList().map {
            if (it.result == null)
                return@map emptyList()
            // Each record keeps its channel id, periodic flag, pvr id, recorded length and channel
            // name.
            return@map it.result?.map { record ->
                UserRecordedModel(
                    channelId = record.channelId,
                    isPeriodic = record.isPeriodic,
                    pvrId = record.pvrId,
                    recordLength = record.recordLength,
                    channelName = record.channelName
                )
            }
        }
    }

    /**
     * The remote Result is returned unchanged on success and on failure, so callers see the
     * server's outcome either way.
     */
    override suspend fun logout(): Result<Unit> {
        val logout = userSettingRemoteDataSource.logOut()
        // Local session data is cleared only after the server confirms the logout
        if (logout is Result.Success){
            userSettingLocalDataSource.logout()
        }
        return logout
    }

    override fun deleteRecorded(id: String, isPeriodic: Boolean): Completable {
        // The recording id is passed as a separate argument, while the request body carries only
        // the periodic flag.
        val body = DeleteUserRecordedEntity(isPeriodic = isPeriodic)
        return userSettingRemoteDataSource.deleteRecorded(id,body)
    }

}
