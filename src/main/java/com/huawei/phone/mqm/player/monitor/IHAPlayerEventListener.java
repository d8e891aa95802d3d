package com.huawei.phone.mqm.player.monitor;

import com.huawei.phone.mqm.player.bean.HAPlayerEvent;

/**
 * 
 * <p>
 * 具体描述：Http Adaptive Streaming 播放器事件通知
 * <p>
 */
public interface IHAPlayerEventListener {
    /**
     * playerEvent 改变时触发
     * 
     * @param newEvent 播放器事件
     */
    void playerEventChanged(HAPlayerEvent newEvent);

}
