/*
 * Holds the chosen countries, date and genres used for filtering.
 */
package com.cylara.aod.domain.model

import com.cylara.aod.domain.model.filter.AodDateModel

data class AodSelectedFilterModel(
    val countries: String,
    val date: AodDateModel,
    val genres: List<String>
)
