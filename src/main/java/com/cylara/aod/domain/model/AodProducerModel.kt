/*
 * Pairs a producer identifier with its display name.
 */
package com.cylara.aod.domain.model

data class AodProducerModel(
    val id: String,
    val name: String
)
