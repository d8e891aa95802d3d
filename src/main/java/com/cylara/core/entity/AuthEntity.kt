/*
 * Gson model of credentials plus device and app details; each property is read and written under
 * its SerializedName key.
 */
package com.cylara.core.entity

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from their property names, such as tOsVersion as t_os_version, so renaming a
 * property leaves the JSON key unchanged.
 */
data class AuthEntity(
    @SerializedName("username")
    val username:String,
    @SerializedName("password")
    val password:String,
    @SerializedName("deviceId")
    val deviceId:String,
    @SerializedName("deviceType")
    val deviceType:String,
    @SerializedName("deviceModel")
    val deviceModel:String,
    @SerializedName("autoLogin")
    val autoLogin:Boolean,
    @SerializedName("UUID")
    val UUID:String,
    @SerializedName("os")
    val os:String,
    @SerializedName("t_os_version")
    val tOsVersion:String,
    @SerializedName("t_deviceModel")
    val tDeviceModel:String,
    @SerializedName("platform")
    val platform:String,
    @SerializedName("appVersionCode")
    val appVersionCode:Int,
    @SerializedName("appVersionName")
    val appVersionName:String
)
