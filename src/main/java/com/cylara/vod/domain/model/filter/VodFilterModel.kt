/*
 * Offered filter options: country models, one date range and genre strings, compared field by
 * field.
 */
package com.cylara.vod.domain.model.filter

data class VodFilterModel(val countries:List<VodCountryModel>,val date: VodDateModel,val genres:List<String>)
