/*
 * Holds one page of home VOD rows with total count, reset flag and version.
 */
package com.cylara.vod.domain.model

data class BaseVodHomeModel(
    val total: Long = 1,
    val result: List<VodHomeModel>,
    val shouldReset: Boolean,
    val version: String

)
