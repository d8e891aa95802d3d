/*
 * Input to changePassword, holding the new and old password strings.
 */
package com.cylara.auth.domain.model

data class AuthPasswordModel(
    val newPassword: String,
    val oldPassword:String
)
