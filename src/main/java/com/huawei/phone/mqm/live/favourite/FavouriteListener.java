package com.huawei.phone.mqm.live.favourite;

import com.huawei.ott.model.mem.node.Channel;

/**
 * This interface is the listener of favourite
 */
public interface FavouriteListener
{
    /**
     * View onPlayClick
     * @param channel Channel
     */
    void onPlayClick(Channel channel);
    
    /**
     * View click
     * @param channel Channel
     * @param position current position
     */
    void onItemClick(Channel channel, int position);
}
