/*
 * Maps parsed entities to domain models: a banner becomes a content model with fixed 0.0 and
 * empty-string last fields, and a section has its view string converted through
 * LiveTvHomeViewType.get.
 */
package com.cylara.live.data.entity

import com.cylara.live.domain.model.LiveContentModel
import com.cylara.live.domain.model.LiveTvHomeModel
import com.cylara.live.domain.model.LiveTvHomeViewType

fun Banner.asLiveContentModel(): LiveContentModel =
    LiveContentModel(
        this.image,
        this.id,
        this.type,
        0.0,
        "",
        ""
    )

fun LiveTvHome.asModel(): LiveTvHomeModel {
    val viewType = LiveTvHomeViewType.get(this.view)
    return LiveTvHomeModel(hide, title, type, viewType, extendable, contents, channels, banner)
}
