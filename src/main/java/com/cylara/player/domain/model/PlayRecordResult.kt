/*
 * Carries a single message string describing a play record's outcome.
 */
package com.cylara.player.domain.model

data class PlayRecordResult(
    val message: String,
)
