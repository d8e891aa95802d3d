/*
 * Abstract fragment contract for the tablet live-TV screen: subclasses take a TableLiveData bundle
 * through initDate and redraw in response to channel query results, position changes, resets,
 * empty-state checks and time selection.
 */
package com.huawei.phone.mqm.live.tablet;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.phone.base.BaseFragment;

import java.util.List;

public abstract class TableFragment extends BaseFragment {

    public abstract void setCurrentPosition(int currentPosition);

    /**
     * Receives the shared holder of channel lists, play bill maps, the load listener and the
     * live-TV callback.
     */
    public abstract void initDate(TableLiveData tableLiveData);

    public abstract void resetUI();

    public abstract void onQueryFavoriteChannelsSuccessUI(List<Channel> list);

    public abstract void onQueryAllChannelSucessUI(int starPosition, boolean isGetAllChannelFrist, List<Channel> channelslist);

    public abstract void onQueryLockChannelsSucceedUI(List<Channel> channelsList2);

    public abstract void checkNoData(boolean isRemind);

    public abstract void selectTime(String updatedProgramId, String string);

}
