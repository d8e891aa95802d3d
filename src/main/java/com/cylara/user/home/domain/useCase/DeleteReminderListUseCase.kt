/*
 * Deletes a reminder by handing the string key straight to the repository's deleteReminder and
 * returning that Completable with no added scheduling or error handling.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import io.reactivex.Completable
import javax.inject.Inject

class DeleteReminderListUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<String, Completable>{
    override fun executeAsync(rq: String): Completable {
        return userHomeRepository.deleteReminder(rq)

    }
}
