/*
 * Pairs a country's string id with its name, for AodFilterModel's country list.
 */
package com.cylara.aod.domain.model.filter

data class AodCountryModel(
    val id: String,
    val name: String,
)
