/*
 * Body of the payment status request. The JSON key is_enabled maps to isEnable.
 */
package com.cylara.user.home.data.entity

import com.google.gson.annotations.SerializedName

data class CopyRightStatusResponse(
    @SerializedName("is_enabled")
    val isEnable: Boolean
)
