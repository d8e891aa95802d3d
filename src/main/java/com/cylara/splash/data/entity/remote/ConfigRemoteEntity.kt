/*
 * Describes the remote configuration JSON that Gson maps onto Kotlin objects. The required fields
 * come first: contact details, ips settings, splash images, public key, time difference and
 * bitrate rules. Optional feature flags and message lists follow; all are nullable, so callers
 * must handle null. Bottom bar items are nested key and text pairs. Payment messages are turned
 * into the local PaymentMessage model by the extension function at the end.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.cylara.core.entity.BitrateCondition
import com.cylara.splash.data.entity.local.PaymentMessage

/**
 * Several properties differ from their JSON keys, for example loginBackgroundImage is read into
 * splashImageUrl. Renaming a property leaves parsing unchanged, but changing an annotation value
 * changes which key is read.
 */
@Keep
data class ConfigRemoteEntity(
    @SerializedName("contactUs")
    val contactUsConfigRemoteEntity: ContactUsConfigRemoteEntity,
    @SerializedName("ips_config")
    val ipsConfigRemoteEntity: IpsConfigRemoteEntity,
    @SerializedName("loginBackgroundImage")
    val splashImageUrl: String,
    @SerializedName("loginSliderImages")
    val splashImageUrls: List<String>,
    @SerializedName("ips_notifications_version")
    val ipsVersion: String,
    @SerializedName("publicKey")
    val publicKey: String,
    @SerializedName("utcTimeDiff")
    val utcTimeDiff: Long,
    @SerializedName("bitrates")
    val bitrateData: List<BitrateCondition>,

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

@Keep
data class BottomBarEntity(
        @SerializedName("key")
        val key: String,
        @SerializedName("text")
        val text: String
)

/**
 * Converts each item to a PaymentMessage, keeping the order, and an empty list gives an empty
 * list. The function is defined on a non-null list, so the nullable paymentMessages field needs a
 * safe call first.
 */
fun List<PaymentMessageEntity>.toPaymentMessages(): List<PaymentMessage> {
    return this.map {PaymentMessage(
            id = it.id,
            message = it.message
    )
    }
}
