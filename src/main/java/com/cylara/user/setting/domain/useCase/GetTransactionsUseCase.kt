/*
 * Wraps the repository's transaction query as a use case, passing back its Single of
 * UserTransactionModel list untouched; the Unit request carries no input.
 */
package com.cylara.user.setting.domain.useCase

import usecase.UseCase
import com.cylara.user.setting.domain.UserSettingRepository
import com.cylara.user.setting.domain.model.UserTransactionModel
import io.reactivex.Single
import javax.inject.Inject

class GetTransactionsUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) : UseCase<Unit, Single<List<UserTransactionModel>>> {

    override fun executeAsync(rq: Unit): Single<List<UserTransactionModel>> {
        return userSettingRepository.getTransactions()
    }

}
