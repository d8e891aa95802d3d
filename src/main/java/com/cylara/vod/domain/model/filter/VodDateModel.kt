/*
 * Date range given by two Int bounds, from and to.
 */
package com.cylara.vod.domain.model.filter

data class VodDateModel(
    val from: Int,
    val to: Int
)
