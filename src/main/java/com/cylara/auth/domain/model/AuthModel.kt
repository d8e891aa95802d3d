/*
 * Username and password pair that login takes and getLogin emits.
 */
package com.cylara.auth.domain.model

data class AuthModel(
    val username:String,
    val password:String

)
