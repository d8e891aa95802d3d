/*
 * Carries login credentials plus device and app details, shaped for Gson serialisation with each
 * property mapped to a JSON key.
 */
package com.cylara.auth.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only tOsVersion and tDeviceModel have Kotlin names that differ from their JSON keys; every other
 * annotation repeats the property name. All fields are non-null, appVersionCode is written as a
 * number and autoLogin as a boolean.
 */
data class AuthEntity(
    @SerializedName(value = "username")
    val username: String,
    @SerializedName(value = "password")
    val password: String,
    @SerializedName(value = "deviceId")
    val deviceId: String,
    @SerializedName(value = "deviceType")
    val deviceType: String,
    @SerializedName(value = "deviceModel")
    val deviceModel: String,
    @SerializedName(value = "autoLogin")
    val autoLogin: Boolean,
    @SerializedName(value = "UUID")
    val UUID: String,
    @SerializedName(value = "os")
    val os: String,
    @SerializedName(value = "t_os_version")
    val tOsVersion: String,
    @SerializedName(value = "t_deviceModel")
    val tDeviceModel: String,
    @SerializedName(value = "platform")
    val platform: String,
    @SerializedName(value = "appVersionCode")
    val appVersionCode: Int,
    @SerializedName(value = "appVersionName")
    val appVersionName: String
)
