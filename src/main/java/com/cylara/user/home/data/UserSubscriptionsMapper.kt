/*
 * Turns a wrapped list of subscription entities into subscription models, copying the nine fields
 * one to one with no defaults applied, and never returns null.
 */
package com.cylara.user.home.data

import com.cylara.core.entity.RestResponseModel
import com.cylara.user.home.data.entity.UserSubscriptionEntity
import com.cylara.user.setting.domain.model.UserSubscriptionModel

/**
 * Mapping function use for return get user [subscriptions] detail
 * input: [UserSubscriptionEntity]
 * output: [List<UserSubscriptionModel>]
 */

internal object UserSubscriptionsMapper : Function1<RestResponseModel<List<UserSubscriptionEntity>>, List<UserSubscriptionModel>> {
    override fun invoke(input: RestResponseModel<List<UserSubscriptionEntity>>): List<UserSubscriptionModel> {
        // When the result is null, the early return gives an empty list, so a missing payload
        // looks the same to callers as a response with no subscriptions; map keeps the input
        // order.
        return input.result?.map { userSubscriptionEntity ->
            UserSubscriptionModel(
                isAutoRenewable = userSubscriptionEntity.isAutoRenewable,
                price = userSubscriptionEntity.price,
                id = userSubscriptionEntity.id,
                expireDate = userSubscriptionEntity.expireDate,
                startDate = userSubscriptionEntity.startDate,
                title = userSubscriptionEntity.title,
                remainTime = userSubscriptionEntity.remainTime,
                shortRemainTime = userSubscriptionEntity.shortRemainTime,
                usagePercent = userSubscriptionEntity.usagePercent
            )
        } ?: return emptyList()
    }
}
