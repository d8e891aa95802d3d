/*
 * Fetches the FAQ entries as a use case, returning the repository's Single of FaqModel list
 * without mapping, filtering or caching.
 */
package com.cylara.user.setting.domain.useCase

import usecase.UseCase
import com.cylara.user.setting.domain.UserSettingRepository
import com.cylara.user.setting.domain.model.FaqModel
import io.reactivex.Single
import javax.inject.Inject

class GetFaqUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) : UseCase<Unit, Single<List<FaqModel>>> {

    override fun executeAsync(rq: Unit): Single<List<FaqModel>> {
        return userSettingRepository.getFaq()
    }

}
