/*
 * Support message payload sent through the remote source; mirrors ContactUsSupportModel field for
 * field.
 */
package com.cylara.user.contactUs.data.entity

data class ContactUsSupportEntity(
    val title: String,
    val description: String,
    val fullName: String,
    val email: String,
    val category: String,
    val deviceName: String,
    val os: String,
)
