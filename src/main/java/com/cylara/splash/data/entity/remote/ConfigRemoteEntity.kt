package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.cylara.core.entity.BitrateCondition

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
    )
