/*
 * Holds a remote config response parsed by Gson, each property filled from the JSON key in its
 * SerializedName annotation; paymentMessages is nullable, so an absent list stays null.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming the fields Gson reads.
 */
@Keep
data class IpsConfigRemoteEntity(

    @SerializedName("bank_id")
    val bankId: String,

    @SerializedName("callback_url")
    val callbackUrl: String,

    @SerializedName("channel")
    val channel: String,

    @SerializedName("language_id")
    val languageId: String,

    @SerializedName("mid")
    val mid: String,

    @SerializedName("request_type")
    val requestType: String,

    @SerializedName("service")
    val service: String,

    @SerializedName("labels")
    val labels: HashMap<String, String>,

    @SerializedName("paymentMessages")
    val paymentMessages: List<PaymentMessageEntity>?

)
