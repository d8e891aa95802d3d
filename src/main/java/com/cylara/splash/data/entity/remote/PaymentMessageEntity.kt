/*
 * One entry of the paymentMessages list, parsed by Gson: an integer id and its message.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentMessageEntity(

    @SerializedName("id")
    val id: Int,

    @SerializedName("message")
    val message: String

)
