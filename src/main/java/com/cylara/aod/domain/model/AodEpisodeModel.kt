/*
 * Describes one episode by identifier, name, duration, publish date and type.
 */
package com.cylara.aod.domain.model

data class AodEpisodeModel(
    val duration: Int,
    val id: String,
    val name: String,
    val publishDate: String,
    val type: Int
)
