package com.huawei.ott.controller.vod.controller;

import com.huawei.ott.model.mem.node.Vod;

/**
 * Both checks run asynchronously. The returned task id identifies the started task, and results
 * arrive through a callback.
 */
public interface IVodLockQuery {
    
    /**
     * <p>checks the entered password asynchronously</p>
     * @param levelpin
     * @return task id
     */
    public int checkVodLockPwd(String levelpin);
    
    /**
     * <p>checks asynchronously whether one of the vod's categories is locked</p>
     * @param vod
     * @return task id
     */
    public int queryVodLock(Vod vod);
}
