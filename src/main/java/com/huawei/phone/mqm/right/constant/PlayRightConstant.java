package com.huawei.phone.mqm.right.constant;

/**
 * 权限校验常量。
 */
public interface PlayRightConstant {
    
    /**密码已校验通过的标记，放在消息的arg1中*/
    public final static int PASS_WORD_CHECKED = -11111111;
    
}
