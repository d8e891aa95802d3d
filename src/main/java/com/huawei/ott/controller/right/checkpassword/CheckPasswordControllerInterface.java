/*
 * Contract for starting a password check that returns a task ID, together with the numeric
 * password types a caller passes as type: 0 for the profile password up to 5 for remote login
 * authentication, with 3 and 4 covering the parental-control passwords.
 */
package com.huawei.ott.controller.right.checkpassword;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface CheckPasswordControllerInterface extends BaseControllerInterface
{
    /**
     * 验证密码
     * @param password
     * @param type
     * @return
     */
    public int checkPassword(String password,int type);
    
    public interface Type
    {
        /**
         * profile密码
         */
        int PROFILE_PASSWORD = 0;
        
        /**
         * 订购密码
         */
        int SUBSCRIBE_PASSWORD = 1;
        
        /**
         * 帐户登录密码
         */
        int SUBSCRIBER_LOGIN_PASSWORD = 2;
        
        /**
         * 主账户家长控制密码 父母锁、父控预约
         */
        int MAIN_PROFILE_PASSWORD = 3;
        
        /**
         * 家长控制键密码
         */
        int PARENT_CONTROL_PASSWORD = 4;
        
        /**
         * 用户远程登录login认证的密码
         */
        int REMOTE_EPG_PASSWORD = 5;
    }
}
