/*
 * Holds the contact details from the contactUs config object, with faq_url and support_number
 * mapped to camel-case properties.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContactUsConfigRemoteEntity(
    @SerializedName("email")
    val email: String,
    @SerializedName("faq_url")
    val faqUrl: String,
    @SerializedName("support_number")
    val supportNumber: String,
    )
