/*
 * Plain mutable holder that bundles the channel lists, play bill maps, load listener and live-TV
 * callback handed to a TableFragment through initDate. Each setter stores the given reference as
 * is and each getter returns that same reference, so the caller and every reader work on the same
 * list and map objects. Every field is null until its setter is called.
 */
package com.huawei.phone.mqm.live.tablet;

import com.huawei.ott.controller.tv.PlayBillTime;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.phone.mqm.live.AutoListView;

import java.util.List;
import java.util.Map;

public class TableLiveData {
    private List<Channel> mChannelList;
    private List<Channel> mFavChannelList;
    private List<Channel> mLockChannelList;
    private Map<String, List<PlayBill>> mPlayBillListMap;
    /**
     * A Map from String keys to PlayBillTime values, not an array, despite the field name.
     */
    private Map<String, PlayBillTime> mNowPlayBilArray;
    /**
     * Only stored and returned here; this class never invokes it.
     */
    private AutoListView.OnLoadListener mOnLoadListener;
    private TabletChannelFragment.ILiveTVCallback mLiveTVCallback;

    public List<Channel> getChannelList() {
        return mChannelList;
    }

    /**
     * Keeps the passed reference without copying, so later changes to that list are visible
     * through getChannelList.
     */
    public void setChannelList(List<Channel> mChannelList) {
        this.mChannelList = mChannelList;
    }

    public List<Channel> getFavChannelList() {
        return mFavChannelList;
    }

    public void setFavChannelList(List<Channel> mFavChannelList) {
        this.mFavChannelList = mFavChannelList;
    }

    public List<Channel> getLockChannelList() {
        return mLockChannelList;
    }

    public void setLockChannelList(List<Channel> mLockChannelList) {
        this.mLockChannelList = mLockChannelList;
    }

    public Map<String, List<PlayBill>> getPlayBillListMap() {
        return mPlayBillListMap;
    }

    public void setPlayBillListMap(Map<String, List<PlayBill>> mPlayBillListMap) {
        this.mPlayBillListMap = mPlayBillListMap;
    }

    public Map<String, PlayBillTime> getNowPlayBilArray() {
        return mNowPlayBilArray;
    }

    public void setNowPlayBilArray(Map<String, PlayBillTime> mNowPlayBilArray) {
        this.mNowPlayBilArray = mNowPlayBilArray;
    }

    public AutoListView.OnLoadListener getOnLoadListener() {
        return mOnLoadListener;
    }

    public void setOnLoadListener(AutoListView.OnLoadListener mOnLoadListener) {
        this.mOnLoadListener = mOnLoadListener;
    }

    public TabletChannelFragment.ILiveTVCallback getLiveTVCallback() {
        return mLiveTVCallback;
    }

    public void setLiveTVCallback(TabletChannelFragment.ILiveTVCallback mLiveTVCallback) {
        this.mLiveTVCallback = mLiveTVCallback;
    }
}
