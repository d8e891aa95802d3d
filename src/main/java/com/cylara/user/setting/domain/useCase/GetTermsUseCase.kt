/*
 * Fetches the terms text as a use case by returning the repository's Single; nothing is subscribed
 * or transformed here.
 */
package com.cylara.user.setting.domain.useCase

import usecase.UseCase
import com.cylara.user.setting.domain.UserSettingRepository
import io.reactivex.Single
import javax.inject.Inject

class GetTermsUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) : UseCase<Unit, Single<String>> {

    override fun executeAsync(rq: Unit): Single<String> {
        return userSettingRepository.getTerms()
    }

}
