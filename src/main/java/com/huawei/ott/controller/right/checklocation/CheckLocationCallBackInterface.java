/*
 * Callbacks through which the location check reports its outcome: plain success, a failure
 * carrying the matching error node, or an exception raised during the request.
 */
package com.huawei.ott.controller.right.checklocation;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface CheckLocationCallBackInterface
{

    /**
     * 发送位置到mem服务端，成功回调函数
     */
    public void onCheckLocationSuccess();

    /**
     * 发送位置到mem服务端，失败回调函数
     * 
     * @param error
     * 
     */
    public void onCheckLocationFail(ErrorStringNode error);

    /**
     * 发送位置到mem服务端出现异常
     * 
     * @param e
     * 
     */
    public void onException(Exception e);

}
