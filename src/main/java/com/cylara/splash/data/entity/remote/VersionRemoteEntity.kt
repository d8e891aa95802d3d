/*
 * Holds a version check result parsed by Gson; the JSON key force fills forceUpdate, and both link
 * fields are nullable, so either may be missing.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VersionRemoteEntity(

    @SerializedName("force")
    val forceUpdate: Boolean,

    @SerializedName("downloadURL")
    val downloadURL: String?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("updateMessage")
    val updateMessage: String,

)
