/*
 * Holds one episode's details; with no SerializedName, Gson matches each JSON key to the field's
 * own name.
 */
package com.cylara.aod.data.entity

data class AodEpisodeEntity(
    val duration: Int?,
    val id: String,
    val name: String?,
    val publishDate: String?,
    val type: Int
)
