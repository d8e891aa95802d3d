/*
 * Turns a loaded live content detail into the view's current channel, then refreshes the channel
 * info display.
 */
package com.cylara.live.presentation.home

import com.cylara.live.domain.model.ChannelModel
import com.cylara.live.domain.model.LiveContentDetailModel

class ChannelDetailHandler(
    private val view: LiveHomeView
) : (LiveContentDetailModel) -> Unit {

    override fun invoke(liveDetailContent: LiveContentDetailModel) {
        // The detail's id fills two constructor slots, three string slots stay empty, and the
        // channel type is taken from the view.
        view.currentChannel = ChannelModel(
            liveDetailContent.channelNo,
            liveDetailContent.id,
            liveDetailContent.channelIcon,
            liveDetailContent.id,
            liveDetailContent.name,
            "",
            view.channelType,
            "",
            ""
        )
        view.updateChannelInfo(view.currentChannel)
    }
}
