/*
 * An id paired with a message; Gson maps these fields to the JSON keys "id" and "message".
 */
package com.cylara.splash.data.entity.local

import com.google.gson.annotations.SerializedName

data class PaymentMessage(
    @SerializedName("id") val id:Int,
    @SerializedName("message") val message:String
)
