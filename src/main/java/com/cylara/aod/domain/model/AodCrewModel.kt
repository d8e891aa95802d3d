/*
 * Holds one crew member's image, id, role and name as strings.
 */
package com.cylara.aod.domain.model

data class AodCrewModel(
    val imageUrl: String,
    val id: String,
    val role: String,
    val name: String
)
