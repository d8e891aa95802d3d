/*
 * Holds one key/value text pair of extra detail information.
 */
package com.cylara.aod.domain.model

data class AodDetailExtraInfoModel(
    val key: String,
    val value: String
)
