/*
 * Records one transaction's title, price and start date, all kept as strings.
 */
package com.cylara.user.setting.domain.model

data class UserTransactionModel(
    val price: String,
    val startDate: String,
    val title: String
)
