/*
 * Groups IPS settings, text labels by key and payment messages; only publicKey and ipsVersion can
 * be reassigned after construction.
 */
package com.cylara.splash.data.entity.local

data class IpsConfigLocalEntity(
    var publicKey: String,
    var ipsVersion: String,
    val bankId: String,
    val callbackUrl: String,
    val channel: String,
    val languageId: String,
    val mid: String,
    val requestType: String,
    val service: String,
    val labels: HashMap<String, String>,
    val paymentMessage: List<PaymentMessage>
)
