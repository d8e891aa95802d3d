package com.huawei.phone.mqm.live.favourite;

import com.huawei.ott.model.mem.node.Channel;

/**
 * This class is the data model of favourite items
 */
public class FavouriteChannel {
    
    /**
     * The wrapped channel; findNoFavChannels compares its id against the ids in the favourite
     * list.
     */
    private Channel channel; //channel
    /**
     * Recomputed each time findNoFavChannels runs, and reset to false when the channel list is
     * rebuilt.
     */
    private boolean isFavourite; //is favourite

    /**
     * Obtain the channel.
     */
    public Channel getChannel() {
        return channel;
    }

    /**
     * Set the channel.
     * @param channel Channel
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * Obtain the favourite bool.
     */
    public boolean isFavourite() {
        return isFavourite;
    }

    /**
     * Set the favourite.
     * @param isFavourite whether the channel is a favourite
     */
    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

}
