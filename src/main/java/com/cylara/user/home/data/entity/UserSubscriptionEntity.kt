/*
 * Holds one subscription record as Gson reads it from JSON, with each property bound to its key by
 * @SerializedName, so a Kotlin property can be renamed without changing the JSON mapping. Price,
 * dates and remaining time stay raw strings; only the renewal flag and usagePercent are typed.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

data class UserSubscriptionEntity(
    @SerializedName("isAutoRenewable")
    val isAutoRenewable: Boolean,
    @SerializedName("price")
    val price: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("remainTime")
    val remainTime: String,
    @SerializedName("shortRemainTime")
    val shortRemainTime: String,
    @SerializedName("usagePercent")
    val usagePercent: Int,
)
