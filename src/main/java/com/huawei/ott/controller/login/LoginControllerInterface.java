package com.huawei.ott.controller.login;

import com.huawei.ott.controller.base.BaseControllerInterface;

/**
 * 登录Controller接口
 * 
 */
public interface LoginControllerInterface extends BaseControllerInterface
{
    /**
     * Message codes are offsets from this base: 80001001, then 80001003 to 80001007. Changing the
     * base moves them all, so receivers must use the constants rather than literal numbers.
     */
    public static final int LOGIN_MESSAGE_BASE = 80001000;

    /** 登录成功 */
    public static final int LOGIN_MESSAGE_ONLOGIN = LOGIN_MESSAGE_BASE + 1;

    /** 获取configuration成功 */
    public static final int ON_GETCONFIG = LOGIN_MESSAGE_BASE + 3;

    /** TV版登陆成功 */
    public static final int LOGIN_MESSAGE_ONAUTHENTICATE = LOGIN_MESSAGE_BASE + 4;

    /** 查询用户位置成功 */
    public static final int LOGIN_MESSAGE_ONQUERYLOCATION = LOGIN_MESSAGE_BASE + 5;

    /** 查询用户资料成功 */
    public static final int LOGIN_MESSAGE_ONQUERYPROFILE = LOGIN_MESSAGE_BASE + 6;
    /** TV版本获取游客用户成功 */
    public static final int LOGIN_MESSAGE_GET_GUEST_INFO = LOGIN_MESSAGE_BASE + 7;

    /**
     * <p>
     * Description: 执行登录操作
     * </p>
     * 
     * @param userId 用户id
     * @param deviceId 设备id
     * @param isInited 是否初始化
     * @param isAutoLogin 是否自动登录
     * @return 返回Thread task的ID
     */
    int login(String userId, String deviceId, boolean isInited, boolean isAutoLogin);

}
