/*
 * Plain value holding one crew member's image URL, id, role and name.
 */
package com.cylara.vod.domain.model

data class Crew(
    val imageUrl: String,
    val id: String,
    val role: String,
    val name: String
)
