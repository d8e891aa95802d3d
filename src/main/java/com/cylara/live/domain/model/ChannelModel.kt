/*
 * Flat value type of nine channel fields, all strings except the integer type; data-class equality
 * compares all nine, including shareURL.
 */
package com.cylara.live.domain.model

data class ChannelModel(
    val channelNo: String,
    val id: String,
    val imageUrl: String,
    val mediaId: String,
    val name: String,
    val programName: String,
    val type: Int,
    val clipCategory: String,
    val shareURL: String
)
