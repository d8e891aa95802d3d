/*
 * Reads a phone number as a String from the repository; the Unit request is ignored, and no
 * validation or formatting happens here.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import io.reactivex.Single
import javax.inject.Inject

class GetPhoneNumberUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<Unit, Single<String>>{

    override fun executeAsync(rq: Unit): Single<String> {
        return userHomeRepository.getPhoneNumber()
    }

}
