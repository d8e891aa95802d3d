/*
 * Defines the message codes that the play-right subtasks put in Message.what to report each
 * check's result to their handler. Each check has its own thousand, with success ending in 000 and
 * failure in 001. START_PLAY_RIGHT is the octal literal 0000, which is zero.
 */
package com.huawei.phone.mqm.right.constant;

/**
 * 权限校验常量
 */
public interface PlayRightState {
    
    /**开始播放校验*/
    public final static int START_PLAY_RIGHT = 0000;
    
    /**网络校验成功*/
    public final static int NET_WORK_SUCCESS = 1000;
    
    /**网络校验失败*/
    public final static int NET_WORK_FAILED = 1001;
    
    /**频道锁校验成功*/
    public final static int CHANNEL_LOCK_SUCCESS = 2000;
    
    /**频道锁校验失败*/
    public final static int CHANNEL_LOCK_FAILED = 2001;
    
    /**栏目锁校验成功*/
    public final static int CATEGORY_LOCK_SUCCESS = 3000;
    
    /**栏目锁失败*/
    public final static int CATEGORY_LOCK_FAILED = 3001;
    
    /**分级锁校验成功*/
    public final static int CP_SUCCESS = 4000;
    
    /**分级锁校验失败*/
    public final static int CP_FAILED = 4001;
    
    /**点播授权*/
    public final static int AUTHORIZATION_SUCCESS = 5000;
    
    /**点播鉴权失败**/
    public final static int AUTHORIZATION_FAILED = 5001;
    
    /**点播鉴权失败**/
    public final static int AUTHORIZATION_FAILED_WITH_PRODUCT = 5002;
    
    /**
     * Shares the 5000 range with the authorization results; 5002 just above is the code
     * AuthenticationTask sends with a SubscribeProduct as the message object.
     */
    public final static int CONDITION_FAILED_WITH_PRODUCT = 5003;
    
    /**订购成功*/
    public final static int SUBSCRIBE_SUCCESS = 6000;
    
    /**订购失败*/
    public final static int SUBSCRIBE_FAILED = 6001;
    
    /**家长控制成功*/
    public final static int PARENT_CONTROL_SUCCESS = 7000;
    
    /**家长控制失败*/
    public final static int PARENT_CONTROL_FAILED = 7001;
    
    /**取播放串校验成功*/
    public final static int PLAY_URL_SUCCESS = 8000;
    
    /**取播放串失败*/
    public final static int PLAY_URL_FAILED = 8001;
    
    /**查询书签成功*/
    public final static int QUERY_BOOK_MARK_SUCCESS = 9000;
    
    /**check地址*/
    public final static int CHECK_LOCATION_SUCCESS = 10000;
    
    /**非法地址*/
    public final static int CHECK_LOCATION_FAILED = 10001;
}
