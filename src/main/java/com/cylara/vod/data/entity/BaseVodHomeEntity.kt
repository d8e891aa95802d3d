/*
 * Generic envelope pairing an optional result with message, version, reset flag and total.
 */
package com.cylara.vod.data.entity

data class BaseVodHomeEntity<T>(
        val total: Long = 1,
        val message: String,
        val result: T? = null,
        val shouldReset: Boolean,
        val version: String
)
