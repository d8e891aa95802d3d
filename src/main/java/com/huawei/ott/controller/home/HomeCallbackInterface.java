package com.huawei.ott.controller.home;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

/**
 * Home callback interface.
 */
public interface HomeCallbackInterface {

    /**
     * Base exception error code.
     */
    static final int HOME_BASE_EXCEPTION = 20000;

    /**
     * Get recommend vod list exception error code.
     */
    static final int GET_RECM_VOD_LIST_EXCEPTION = HOME_BASE_EXCEPTION + 1;

    /**
     * Get channel list by channel id exception error code.
     */
    static final int GET_CHANNEL_LIST_BY_ID_EXCEPTION = HOME_BASE_EXCEPTION + 2;

    /**
     * Get the vod list by vod id exception error code.
     */
    static final int GET_VOD_LIST_BY_ID_EXCEPTION = HOME_BASE_EXCEPTION + 3;

    /**
     * Get the top vod list data.
     * 
     * @param vodList list of the top vod
     */
    public void showTopVodListData(List<Vod> vodList);

    /**
     * Show featured channel list data.
     * 
     * @param channelList list of the featured channel
     */
    public void showFeaturedChannelList(List<Channel> channelList);

    /**
     * Show the featured vod list data.
     * 
     * @param vodList the list of the featured vod
     */
    public void showFeaturedVodList(List<Vod> vodList);

    /**
     * Exception raised callback function.
     * 
     * @param exceptionCode Exception error code
     */
    public void onException(int exceptionCode);
}
