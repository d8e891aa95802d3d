/*
 * Carries one recording's channel fields, pvrId and periodic flag; recordLength is text, not a
 * number.
 */
package com.cylara.user.setting.domain.model

data class UserRecordedModel(
    val channelId: String,
    val isPeriodic: Boolean,
    val pvrId: String,
    val recordLength: String,
    val channelName: String
)
