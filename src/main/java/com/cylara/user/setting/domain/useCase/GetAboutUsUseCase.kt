/*
 * Fetches the about-us text as a use case by handing back the repository's Single; the Unit
 * request carries no input.
 */
package com.cylara.user.setting.domain.useCase

import usecase.UseCase
import com.cylara.user.setting.domain.UserSettingRepository
import io.reactivex.Single
import javax.inject.Inject

class GetAboutUsUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) : UseCase<Unit, Single<String>> {

    override fun executeAsync(rq: Unit): Single<String> {
        return userSettingRepository.getAboutUs()
    }

}
