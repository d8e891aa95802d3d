/*
 * Serializable holder for two advertisement identifier strings.
 */
package com.cylara.player.domain.model

import java.io.Serializable

data class Advertisement(
    val tapselAdvertiseID: String,
    val yellowAdvertiseID: String
): Serializable
