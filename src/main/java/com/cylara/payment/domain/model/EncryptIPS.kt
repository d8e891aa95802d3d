/*
 * Holds the encrypted string returned by the repository's encrypt call.
 */
package com.cylara.payment.domain.model

data class EncryptIPS(val encrypted: String)
