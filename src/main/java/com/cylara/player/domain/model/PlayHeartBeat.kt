/*
 * Heartbeat response carrying the next call interval as a nullable string.
 */
package com.cylara.player.domain.model

data class PlayHeartBeat(val nextCallInterval: String?)
