/*
 * Exposes the repository's delete of a recorded entry as a use case, returning its Completable
 * unchanged.
 */
package com.cylara.user.setting.domain.useCase

import usecase.UseCase
import com.cylara.user.setting.domain.UserSettingRepository
import io.reactivex.Completable
import javax.inject.Inject

class DeleteRecordedUseCase @Inject constructor(
    private val userSettingRepository: UserSettingRepository
) : UseCase<Pair<String, Boolean>, Completable> {

    /**
     * Unpacks the pair in order, first then second, into the repository's two arguments.
     */
    override fun executeAsync(rq: Pair<String, Boolean>): Completable {
        return userSettingRepository.deleteRecorded(rq.first, rq.second)
    }

}
