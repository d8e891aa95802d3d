/*
 * Holds the terms content, read from a JSON field named `data`.
 */
package com.cylara.user.setting.data.entity

data class UserTermsEntity(
    val data: String
)
