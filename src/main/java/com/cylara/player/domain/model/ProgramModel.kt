/*
 * Pairs a required channel ID with an optional media ID.
 */
package com.cylara.player.domain.model

data class ProgramModel(
    val  channelID : String,
    val  mediaID   : String?,
)
