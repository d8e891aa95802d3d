/*
 * Immutable value holding support contact details: an email, an FAQ address and a phone number.
 */
package com.cylara.splash.data.entity.local

data class ConfigLocalEntity(
    val email:String,
    val faqUrl:String,
    val supportNumber:String,
)
