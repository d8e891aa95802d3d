/*
 * One pair of key and value strings for extra detail information.
 */
package com.cylara.vod.domain.model

data class VodDetailExtraInfoModel (
    val key: String,
    val value: String
)
