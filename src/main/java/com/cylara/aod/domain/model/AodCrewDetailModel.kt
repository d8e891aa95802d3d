/*
 * Detail record with a name, birthday, description, image URL and a list of awards.
 */
package com.cylara.aod.domain.model

data class AodCrewDetailModel(
    val birthday: String,
    val description: String,
    val id: String,
    val imageUrl: String,
    val name: String,
    val awards: List<String>
)
