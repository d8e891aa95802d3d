/*
 * Generic wrapper around an optional result of type T, with total defaulting to one.
 */
package com.cylara.aod.data.entity

data class BaseAodHomeEntity<T>(
    val total: Long = 1,
    val message: String,
    val result: T? = null,
    val shouldReset: Boolean,
    val version: String
)
