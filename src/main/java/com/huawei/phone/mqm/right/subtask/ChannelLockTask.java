/*
 * Checks whether a channel is locked through a LockController and reports the answer to a handler
 * as CHANNEL_LOCK_SUCCESS or CHANNEL_LOCK_FAILED. checkChannelLocked starts the query, and the
 * answer comes back in onCheckLockSuccess or onException. Only those two callbacks act; the other
 * LockCallbackInterface methods do nothing here.
 */
package com.huawei.phone.mqm.right.subtask;

import android.content.Context;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.tv.LockCallbackInterface;
import com.huawei.ott.controller.tv.LockController;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.right.constant.PlayRightState;

import java.util.List;

/**
 * 频道锁校验逻辑
 *
 */
public class ChannelLockTask implements LockCallbackInterface {
    
    private LockController lockController = null;
    /**
     * Target of every result message.
     */
    private ViewHandler channelLockHander = null;
    
    /**
     * 构造方法
     * @param context
     * @param channelLockHander
     */
    public ChannelLockTask(Context context, ViewHandler channelLockHander) {
        this.channelLockHander = channelLockHander;
        // The controller reports back through this object; onCheckLockSuccess and onException
        // send a message to the handler.
        lockController = new LockController(context, this);
    }

    /**
     * 检测频道锁
     * @param channel
     */
    public void checkChannelLocked(Channel channel) {
    	DebugLog.debug("ChannelLockTask", "checkChannelLocked");
    	// Uses the channel id and the channel content type; the result arrives asynchronously.
    	lockController.checkLock(channel.getId(), channel.getChannelContentType());
    }

    @Override
    public void onAddLockSuccess() {

    }

    @Override
    public void onAddLockFailed(ErrorStringNode errorNode) {
    }

    @Override
    public void onCheckLockSuccess(boolean islock) {
    	DebugLog.info("ChannelLockTask", "onCheckLockSuccess" + "islock=" + islock);
    	// A locked channel counts as a failed check, so the empty CHANNEL_LOCK_FAILED message
    	// carries no error node.
    	if(islock) {
    		channelLockHander.sendEmptyMessage(PlayRightState.CHANNEL_LOCK_FAILED);
    	} else {
    		channelLockHander.sendEmptyMessage(PlayRightState.CHANNEL_LOCK_SUCCESS);
    	}
    }

    @Override
    public void onDeleteLockSuccess() {
        
    }

    @Override
    public void onDeleteLockFailed(ErrorStringNode errorNode) {
    }

    @Override
    public void queryLockChannelsSucceed(List<Channel> listChannel) {
    }

    @Override
    public void onException(int type) {    
        // A failed query is reported the same way as a locked channel.
        channelLockHander.sendEmptyMessage(PlayRightState.CHANNEL_LOCK_FAILED);
    }

    @Override
    public void onCheckPasswordSuccess() {
    	
    }

    @Override
    public void onCheckPasswordFailed(ErrorStringNode errorNode) {
    }

}
