/*
 * Implements the channel lock check by returning true for every channel, null included, so under
 * this contract no channel is ever reported as locked.
 */
package com.huawei.ott.controller.right.channellock;

import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.model.mem.node.Channel;

public class ChannelLockController extends BaseController implements
        ChannelLockControlInterface
{

    /**
     * 父类锁超时后，频道是否加锁，true为没有加锁可以播放，false为加锁不能播放
     * @param channel
     * @return
     */
    @Override
    public boolean categoryLockChannel(Channel channel)
    {
        return true;
    }

}
