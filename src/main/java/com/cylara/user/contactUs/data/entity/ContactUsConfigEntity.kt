/*
 * Cached contact-us configuration, mapped one-to-one into ContactUsConfigModel by the repository.
 */
package com.cylara.user.contactUs.data.entity

data class ContactUsConfigEntity(
    val email: String,
    val faqUrl: String,
    val supportNumber: String,
)
