/*
 * Wraps the repository's recorded-list query as a use case; the Unit request carries nothing, and
 * the Single of UserRecordedModel items is returned as is.
 */
package com.cylara.user.setting.domain.useCase

import usecase.UseCase
import com.cylara.user.setting.domain.UserSettingRepository
import com.cylara.user.setting.domain.model.UserRecordedModel
import io.reactivex.Single
import javax.inject.Inject

class GetRecordedListUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) : UseCase<Unit, Single<List<UserRecordedModel>>> {

    override fun executeAsync(rq: Unit): Single<List<UserRecordedModel>> {
        return userSettingRepository.getRecordedList()
    }

}
