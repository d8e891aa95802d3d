/*
 * Loads subscriptions from the home repository as a list of UserSubscriptionModel, a model type
 * from the setting package; the Unit request is ignored.
 */
package com.cylara.user.home.domain.useCase

import usecase.UseCase
import com.cylara.user.home.domain.UserHomeRepository
import com.cylara.user.setting.domain.model.UserSubscriptionModel
import io.reactivex.Single
import javax.inject.Inject

class GetSubscriptionsUseCase @Inject constructor(private val userHomeRepository: UserHomeRepository) :
    UseCase<Unit, Single<List<UserSubscriptionModel>>>{

    override fun executeAsync(rq: Unit): Single<List<UserSubscriptionModel>> {
        return userHomeRepository.getSubscriptions()
    }

}
