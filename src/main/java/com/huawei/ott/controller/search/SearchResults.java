package com.huawei.ott.controller.search;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * Holder filled by SearchController for one search. A list stays null when its search was not run
 * or returned no content, and an unrun search leaves its total at 0. Totals are the counts the
 * search response reports and are set even for an empty page. So a total can exceed its list size;
 * for example, 40 matches with a page of 10.
 */
public class SearchResults
{

    private int channelCountTotal;

    private List<Channel> channelList;

    private List<PlayBill> playBillList;

    private List<Vod> vodList;

    private int playbillCountTotal;

    private int vodCountTotal;

    /**
     * @return the channelCountTotal
     */
    public int getChannelCountTotal()
    {

        return channelCountTotal;
    }

    /**
     * @param channelCountTotal
     *            the channelCountTotal to set
     */
    public void setChannelCountTotal( int channelCountTotal )
    {

        this.channelCountTotal = channelCountTotal;
    }

    /**
     * @return the channelList
     */
    public List<Channel> getChannelList()
    {

        return channelList;
    }

    /**
     * @param channelList
     *            the channelList to set
     */
    public void setChannelList( List<Channel> channelList )
    {

        this.channelList = channelList;
    }

    /**
     * @return the playBillList
     */
    public List<PlayBill> getPlayBillList()
    {

        return playBillList;
    }

    /**
     * @param playBillList
     *            the playBillList to set
     */
    public void setPlayBillList( List<PlayBill> playBillList )
    {

        this.playBillList = playBillList;
    }

    /**
     * @return the vodList
     */
    public List<Vod> getVodList()
    {

        return vodList;
    }

    /**
     * @param vodList
     *            the vodList to set
     */
    public void setVodList( List<Vod> vodList )
    {

        this.vodList = vodList;
    }

    /**
     * @return the playbillCountTotal
     */
    public int getPlaybillCountTotal()
    {

        return playbillCountTotal;
    }

    /**
     * @param playbillCounttotal
     *            the playbillCountTotal to set
     */
    public void setPlaybillCountTotal( int playbillCounttotal )
    {

        this.playbillCountTotal = playbillCounttotal;
    }

    /**
     * @return the vodCountTotal
     */
    public int getVodCountTotal()
    {

        return vodCountTotal;
    }

    /**
     * @param vodCountTotal
     *            the vodCountTotal to set
     */
    public void setVodCountTotal( int vodCountTotal )
    {

        this.vodCountTotal = vodCountTotal;
    }

}
