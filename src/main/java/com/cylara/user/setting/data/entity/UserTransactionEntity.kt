/*
 * One row of the user's transaction list, with price and start date kept as unparsed strings.
 */
package com.cylara.user.setting.data.entity

import com.google.gson.annotations.SerializedName

data class UserTransactionEntity(
    @SerializedName(value = "price")
    val price: String,
    @SerializedName(value = "startDate")
    val startDate: String,
    @SerializedName(value = "title")
    val title: String
)
