/*
 * Holds a titled list of episode entries as one value.
 */
package com.cylara.aod.domain.model

data class AodEpisodeListModel(
    val episodes: List<AodEpisodeModel>,
    val title: String
)
