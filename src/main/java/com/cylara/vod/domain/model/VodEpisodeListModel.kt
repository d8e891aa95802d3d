/*
 * Holds a titled list of episode models as one immutable value.
 */
package com.cylara.vod.domain.model

data class VodEpisodeListModel(val episodes: List<VodEpisodeModel>, val title: String)
