/*
 * Decides whether a channel may play on the current network by looking for the current network
 * type number in the channel's blocked-network string. It reports NET_WORK_SUCCESS or
 * NET_WORK_FAILED to the handler passed in. The check runs at once and keeps no state.
 */
package com.huawei.phone.mqm.right.subtask;

import android.content.Context;
import android.os.Message;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.right.constant.PlayRightState;
import com.huawei.phone.mqm.utils.NetWorkUtils;

/**
 * 网段控制
 */
public class CheckNetworkTask {
    
    private static final String TAG = "CheckNetworkTask";
    
    // 网络类型， 1：WLAN，2：CELLULAR，3：其他
    public final static int NET_TYPE_WLAN = 1;
    public final static int NET_TYPE_CELLULAR = 2;
    public final static int NET_TYPE_OTHER = 3;
    



    /**
     * 检测是频道否能播放
     * 
     * @param channel
     */
    public void checkChannel(Context context,Channel channel, ViewHandler checkNetWorkHandler) {
    	DebugLog.debug(TAG, "CheckNetworkTask->checkChannel,blockedNetwork = " + channel.getBlockedNetwork());
        String blockedNetwork = channel.getBlockedNetwork();
        int currNwType = NetWorkUtils.getCurrentNetType(context);
        String currNwTypeStr =  String.valueOf(currNwType);
        DebugLog.debug(TAG, "CheckNetworkTask->checkChannel,current net work = " + currNwTypeStr);
        // A null blocked list always passes. The match is a substring test: with blocked "2,3" and
        // current type 2, "2" is found, so NET_WORK_FAILED is sent with arg1 = 2.
        if (blockedNetwork == null || !blockedNetwork.contains(currNwTypeStr)) {
        	checkNetWorkHandler.sendEmptyMessage(PlayRightState.NET_WORK_SUCCESS);
            return;
        } else {
            Message message = checkNetWorkHandler.obtainMessage();
            message.what = PlayRightState.NET_WORK_FAILED;
            message.arg1 = currNwType;
            checkNetWorkHandler.sendMessage(message);
        }
    }
}
