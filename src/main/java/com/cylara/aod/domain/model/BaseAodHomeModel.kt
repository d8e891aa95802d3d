/*
 * Wraps home sections with a reset flag and version; total is 1 when not given.
 */
package com.cylara.aod.domain.model

data class BaseAodHomeModel(
    val total: Long = 1L,
    val result: List<AodHomeModel>,
    val shouldReset: Boolean,
    val version: String
)
