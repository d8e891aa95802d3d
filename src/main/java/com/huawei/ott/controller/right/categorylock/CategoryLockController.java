/*
 * Answers the category-lock check for a VOD by always returning true, which under this contract
 * means unlocked, so no content is ever blocked here.
 */
package com.huawei.ott.controller.right.categorylock;

import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.model.mem.node.Vod;

public class CategoryLockController extends BaseController implements
        CategoryLockControlInterface
{

    /**
     * 判断当前找点是否被锁定
     * 
     * @param mVod
     * @return 是否被锁定 true：未锁定 false：被锁定
     */
    @Override
    public boolean categoryLockVod(Vod mVod)
    {
        return true;
    }

}
