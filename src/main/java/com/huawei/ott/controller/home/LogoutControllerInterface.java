package com.huawei.ott.controller.home;

import com.huawei.ott.controller.base.BaseControllerInterface;

/**
 * The definition of the logout interface.
 */
public interface LogoutControllerInterface extends BaseControllerInterface {

    /**
     * Logout module.
     * 
     * @return user's task id.
     */
    public int logout();

}
