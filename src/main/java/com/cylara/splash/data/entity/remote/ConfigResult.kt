/*
 * Wraps the config response: the result key holds the configuration, and updateStatus holds
 * version info that may be null.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigResult(
    @SerializedName("result")
    val configRemoteEntity: ConfigRemoteEntity,
    @SerializedName("updateStatus")
    val versionRemoteEntity: VersionRemoteEntity?,
)
