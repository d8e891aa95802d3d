/*
 * Domain support request that the repository copies positionally into ContactUsSupportEntity
 * before sending.
 */
package com.cylara.user.contactUs.domain.model

data class ContactUsSupportModel(
    val title: String,
    val description: String,
    val fullName: String,
    val email: String,
    val category: String,
    val deviceName: String,
    val os: String,
)
