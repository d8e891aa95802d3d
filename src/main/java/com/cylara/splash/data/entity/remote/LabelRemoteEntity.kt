/*
 * A pair of strings that Gson reads from the JSON keys BA and MA.
 */
package com.cylara.splash.data.entity.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LabelRemoteEntity(

    @SerializedName("BA")
    val BA: String,

    @SerializedName("MA")
    val MA: String

)
