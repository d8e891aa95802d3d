/*
 * Holds the about-us content, read from a JSON field named `data`.
 */
package com.cylara.user.setting.data.entity

data class UserAboutUsEntity(
    val data: String
)
