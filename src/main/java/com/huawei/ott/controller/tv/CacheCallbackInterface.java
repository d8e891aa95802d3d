/*
 * Receives channel lists or an error code from CacheChannelController's asynchronous queries.
 */
package com.huawei.ott.controller.tv;

import com.huawei.ott.model.mem.node.Channel;

import java.util.List;

public interface CacheCallbackInterface {
    public void cacheSuccess(List<Channel> channel);
    void onChannelException(int exceptionId);

}
