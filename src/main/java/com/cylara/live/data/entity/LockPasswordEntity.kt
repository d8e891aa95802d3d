/*
 * Holds the single string read from a JSON password field.
 */
package com.cylara.live.data.entity

import com.google.gson.annotations.SerializedName

data class LockPasswordEntity(
    @SerializedName("password")
    val password: String
)
