/*
 * Chosen filters; countries is a single String here, unlike VodFilterModel's list of country
 * models.
 */
package com.cylara.vod.domain.model

import com.cylara.vod.domain.model.filter.VodDateModel

data class VodSelectedFilterModel(
    val countries: String,
    val date: VodDateModel,
    val genres: List<String>
)
