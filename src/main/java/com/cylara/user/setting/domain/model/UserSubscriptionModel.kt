/*
 * Holds a subscription's price, dates and remaining time as strings; usagePercent is the only
 * numeric field, and no range is enforced here.
 */
package com.cylara.user.setting.domain.model

data class UserSubscriptionModel(
    val isAutoRenewable: Boolean,
    val price: String,
    val id: String,
    val expireDate: String,
    val startDate: String,
    val title: String,
    val remainTime: String,
    val shortRemainTime: String,
    val usagePercent: Int
)
