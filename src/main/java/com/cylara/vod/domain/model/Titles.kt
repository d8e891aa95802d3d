/*
 * Holds one immutable pair of key and value strings.
 */
package com.cylara.vod.domain.model

data class Titles (
    val key: String,
    val value: String
)
