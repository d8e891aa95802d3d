/*
 * Username and password, under Gson keys matching the property names.
 */
package com.cylara.core.entity

import com.google.gson.annotations.SerializedName

data class AuthModel(
    @SerializedName("username")
    val username:String,
    @SerializedName("password")
    val password:String
)
