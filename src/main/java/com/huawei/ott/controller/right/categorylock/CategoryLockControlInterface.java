package com.huawei.ott.controller.right.categorylock;

import com.huawei.ott.model.mem.node.Vod;

/**
 * Implementations return true when the VOD is not locked and false when it is locked.
 */
public interface CategoryLockControlInterface
{
    /**
     * 判断当前找点是否被锁定
     *
     * @param mVod
     * @return 是否被锁定 true：未锁定 false：被锁定
     */
    public boolean categoryLockVod(Vod mVod);

}
