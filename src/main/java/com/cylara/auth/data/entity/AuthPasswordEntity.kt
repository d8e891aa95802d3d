/*
 * Holds the new and old password strings under the snake_case keys new_password and old_password.
 */
package com.cylara.auth.data.entity

import com.google.gson.annotations.SerializedName

data class AuthPasswordEntity(
    @SerializedName(value = "new_password")
    val newPassword: String,
    @SerializedName(value = "old_password")
    val oldPassword: String
)
