/*
 * Gson wrapper whose single field reads the currentProgramName key.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class CurrentProgramEntity(
    @SerializedName("currentProgramName")
    val currentProgramName: String
)
