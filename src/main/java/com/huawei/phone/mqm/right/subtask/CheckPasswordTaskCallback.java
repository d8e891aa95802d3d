package com.huawei.phone.mqm.right.subtask;

/**
 * 密码校验不同结果回调接口
 */
public interface CheckPasswordTaskCallback {
    
    /**
     * 密码校验成功
     */
    public void onCheckPasswordSuccss();
     
    /**
     * 密码校验失败
     */
    public void onCheckPasswordFailed();
}
