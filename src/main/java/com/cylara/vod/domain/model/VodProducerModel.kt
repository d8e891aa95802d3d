/*
 * Pairs a producer id with its name; generated equality compares both fields.
 */
package com.cylara.vod.domain.model

data class VodProducerModel(
    val id:String,
    val name:String
)
