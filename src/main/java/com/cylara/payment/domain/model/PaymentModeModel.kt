/*
 * Plain holder for one payment mode, with every field, balance included, kept as a String.
 */
package com.cylara.payment.domain.model

data class PaymentModeModel(
    val id: String,
    val balance: String,
    val desc: String,
    val available: String,
    val mode: String
)
