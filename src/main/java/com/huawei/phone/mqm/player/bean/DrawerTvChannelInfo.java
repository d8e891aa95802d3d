/*
 * Holds one channel entry for the sliding drawer as plain fields with getters and setters. The
 * entry covers the channel id, number and name, the playbill id, name and time, the source
 * Channel, PlayBill and Picture objects, and a flag. SlidingDrawerAdapter builds each row label
 * from the number and name. It uses the Channel for the logo, the time-shift badge and the id
 * checks against the favorite and lock lists.
 */
package com.huawei.phone.mqm.player.bean;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Picture;
import com.huawei.ott.model.mem.node.PlayBill;

/**
 * drawer item obj
 * <p>
 */
public class DrawerTvChannelInfo
{
    private String channelId;

    private String channelNum;

    private String channelName;

    private String playBillId;

    private String playBillName;

    private String playBillTime;

    /**
     * Starts false and changes only through setHasGetProContext.
     */
    private boolean hasGetProContext = false;

    private PlayBill playbill;

    /**
     * May be null; the drawer adapter then skips the logo, badge and highlight updates for that
     * row.
     */
    private Channel channel;

    private Picture picture;

    public String getChannelNum()
    {
        return channelNum;
    }

    public void setChannelNum(String mChannelNum)
    {
        channelNum = mChannelNum;
    }

    public String getChannelName()
    {
        return channelName;
    }

    public void setChannelName(String mChannelName)
    {
        channelName = mChannelName;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(String mChannelId)
    {
        channelId = mChannelId;
    }

    public String getPlayBillId()
    {
        return playBillId;
    }

    public void setPlayBillId(String mPlayBillId)
    {
        playBillId = mPlayBillId;
    }

    public boolean isHasGetProContext()
    {
        return hasGetProContext;
    }

    public void setHasGetProContext(boolean hasGetProContext)
    {
        this.hasGetProContext = hasGetProContext;
    }

    public String getPlayBillTime()
    {
        return playBillTime;
    }

    public void setPlayBillTime(String mPlayBillTime)
    {
        playBillTime = mPlayBillTime;
    }

    public String getPlayBillName()
    {
        return playBillName;
    }

    public void setPlayBillName(String mPlayBillName)
    {
        playBillName = mPlayBillName;
    }

    public PlayBill getPlaybill()
    {
        return playbill;
    }

    public void setPlaybill(PlayBill mPlayBill)
    {
        playbill = mPlayBill;
    }

    public Channel getChannel()
    {
        return channel;
    }

    public void setChannel(Channel mChannel)
    {
        channel = mChannel;
    }

    public Picture getPicture()
    {
        return picture;
    }

    public void setPicture(Picture mPicture)
    {
        picture = mPicture;
    }

}
