package com.cylara.vod.domain.model

import java.math.BigDecimal
import java.math.RoundingMode

fun Content.toVodContentModel(): VodContentModel {
    return VodContentModel(
        null,
        pictures.icon,
        pictures.icon,
        id,
        BigDecimal(score.toString()).setScale(1, RoundingMode.UP).toDouble(),
        fullName(),
        introduce,
        0,
        null
    )
}

fun Content.toVodEpisodeModel(): VodEpisodeModel {
    return VodEpisodeModel(
        duration,
        id,
        fullName(),
        produceYear,
        0,
        id,
        true,
        pictures.icon
    )
}
