/*
 * Plain value holding poster, icon and background image strings for one item.
 */
package com.cylara.vod.domain.model

data class Pictures(
    val poster: String,
    val icon: String,
    val background: String
)
