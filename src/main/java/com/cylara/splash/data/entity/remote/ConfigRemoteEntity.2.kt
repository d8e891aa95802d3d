package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.cylara.splash.data.entity.local.PaymentMessage

/**
 * Keep stops shrinking from renaming or removing these fields, which Gson fills by reflection.
 * Every parameter has a default, so a key missing from the JSON keeps its default. An explicit
 * JSON null still stores null, so readers must handle null.
 */
@Keep
data class ConfigRemoteEntity(
        @SerializedName("hasReturnToSubscribeBeforePlay")
        val hasReturnToSubscribeBeforePlay: Boolean? = false,

        @SerializedName("enableTVConfirmationDialog")
        val enableTVConfirmationDialog: Boolean? = false,

        @SerializedName("playbackMessages")
        val playbackMessages: List<String>? = null,

        @SerializedName("playerNotificationMessages")
        val playerNotificationMessages: List<String>? = null,

        @SerializedName("showConnectToWifiSnackBar")
        val showConnectToWifiSnackBar: Boolean? = false,

        @SerializedName("paymentMessages")
        val paymentMessages: List<PaymentMessageEntity>? = null,

        @SerializedName("shouldShowPlanPriceDialog")
        val shouldShowPlanPriceDialog: Boolean? = false,

        @SerializedName("isProduction")
        val isProduction: Boolean? = false,

        @SerializedName("bottomBar")
        val bottomBarList: ArrayList<BottomBarEntity>? = null,

        @SerializedName("splashMessages")
        val splashMessages: List<String>? = null,

        @SerializedName("newBottomBarVersion")
        val newBottomBarVersion: String? = null,

        @SerializedName("newNavigation")
        val newNavigation: Boolean? = false

)

/**
 * Gson does not enforce Kotlin non-null types, so a missing key can still leave null here.
 */
@Keep
data class BottomBarEntity(
        @SerializedName("key")
        val key: String,
        @SerializedName("text")
        val text: String
)

@Keep
data class PaymentMessageEntity(
        @SerializedName("id")
        val id: Int? = null,

        @SerializedName("message")
        val message: String? = null
)

/**
 * Keeps order and size: an empty list gives an empty list, and a null id or message passes through
 * unchanged.
 */
fun List<PaymentMessageEntity>.toPaymentMessages(): List<PaymentMessage> {
    return this.map {PaymentMessage(
            id = it.id,
            message = it.message
    )
    }
}
