/*
 * Groups the filter options into a list of countries, one from/to date range and a list of genre
 * names; toString prints all three fields.
 */
package com.cylara.aod.domain.model.filter

data class AodFilterModel(
    val countries: List<AodCountryModel>,
    val date: AodDateModel,
    val genres: List<String>
) {
    override fun toString(): String {
        return "AodFilterModel(" +
                "countries=" + countries +
                ", date=" + date +
                ", genres=" + genres +
                ")"
    }
}
