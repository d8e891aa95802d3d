/*
 * Contract for asking whether a channel stays locked after the parent lock has timed out.
 */
package com.huawei.ott.controller.right.channellock;

import com.huawei.ott.model.mem.node.Channel;

public interface ChannelLockControlInterface
{
    /**
     * 父类锁超时后，频道是否加锁，true为没有加锁可以播放，false为加锁不能播放
     * @param channel
     * @return
     */
    public boolean categoryLockChannel(Channel channel);
}
