/*
 * Loads reminders as a list of ReminderModel from the repository; the Unit request is ignored, and
 * the Single is returned with no mapping or scheduling.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.home.domain.model.ReminderModel
import io.reactivex.Single
import javax.inject.Inject

class GetReminderListUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<Unit, Single<List<ReminderModel>>> {
    override fun executeAsync(rq: Unit): Single<List<ReminderModel>> {
        return userHomeRepository.getReminders()

    }


}
