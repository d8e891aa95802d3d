/*
 * Domain contact-us configuration, built by the repository from the cached entity.
 */
package com.cylara.user.contactUs.domain.model

data class ContactUsConfigModel(
    val email: String,
    val faqUrl: String,
    val supportNumber: String,
)
