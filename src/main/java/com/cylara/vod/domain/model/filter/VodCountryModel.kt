/*
 * Country filter option holding an id and a name, compared by both.
 */
package com.cylara.vod.domain.model.filter

data class VodCountryModel(
    val id:String,
    val name: String,
)
