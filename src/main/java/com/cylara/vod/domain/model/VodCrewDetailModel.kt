/*
 * Profile of one crew member: birthday, description, image and list of awards.
 */
package com.cylara.vod.domain.model

data class VodCrewDetailModel(
    val birthday: String,
    val description: String,
    val id: String,
    val imageUrl: String,
    val name: String,
    val awards: List<String>
)
