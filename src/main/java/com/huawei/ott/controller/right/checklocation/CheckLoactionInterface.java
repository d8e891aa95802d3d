/*
 * Contract for sending a location authorization request to the mem service and getting back a task
 * ID for it.
 */
package com.huawei.ott.controller.right.checklocation;

import com.huawei.ott.model.mem.request.CheckLocationAuthorizationRequest;

public interface CheckLoactionInterface
{

    /**
     * 发送位置到mem服务端
     * 
     * @param request
     *            登录位置请求实体类
     * @return taskId
     */
    public int checkLocation(CheckLocationAuthorizationRequest request);

}
