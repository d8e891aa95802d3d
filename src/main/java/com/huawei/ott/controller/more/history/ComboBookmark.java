package com.huawei.ott.controller.more.history;

import com.huawei.ott.model.mem.node.Bookmark;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;

/**
 * 
 * This bean contains one book mark 
 * Generally, when you get one book mark,it will be automatically packaged in this bean
 *                                                                                                               <br> 
 *                                                                                                               <br> <br>
 */
public class ComboBookmark
{
    private int index = -1;
    
    /**
     * Detail VOD whose id equals the bookmark id; null when the detail response held no VOD with
     * that id.
     */
    private Vod myself;

    /**
     * VOD for the bookmark's father id; stays null when that id is "-1" or no such VOD came back.
     */
    private Vod parent;
    
    /**
     * Also matched on the bookmark id, so it is null unless a playbill with that id was returned.
     */
    private PlayBill playBill;
    
    private Channel channel;

    /**
     * The raw server bookmark. HistoryController always sets it, and deletion reads only this
     * field.
     */
    private Bookmark bookmark;

    
    /**
     * @return the index
     */
    public int getIndex()
    {
        return index;
    }

    /**
     * @return the myself
     */
    public Vod getMyself()
    {
        return myself;
    }

    /**
     * @param myself
     *            the myself to set
     */
    public void setMyself(Vod myself)
    {
        this.myself = myself;
    }

    /**
     * @return the bookmark
     */
    public Bookmark getBookmark()
    {
        return bookmark;
    }

    /**
     * @param bookmark
     *            the bookmark to set
     */
    public void setBookmark(Bookmark bookmark)
    {
        this.bookmark = bookmark;
    }

    /**
     * @return the parent
     */
    public Vod getParent()
    {
        return parent;
    }

    /**
     * @param parent
     *            the parent to set
     */
    public void setParent(Vod parent)
    {
        this.parent = parent;
    }

    /**
     * @return the playBill
     */
    public PlayBill getPlayBill()
    {
        return playBill;
    }

    /**
     * @param playBill the playBill to set
     */
    public void setPlayBill(PlayBill playBill)
    {
        this.playBill = playBill;
    }

    /**
     * @return the channel
     */
    public Channel getChannel()
    {
        return channel;
    }

    /**
     * @param channel the channel to set
     */
    public void setChannel(Channel channel)
    {
        this.channel = channel;
    }
    
}
