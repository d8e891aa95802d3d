package com.huawei.ott.controller.more.consumption;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.SubscriptionInfo;

import java.util.List;

/**
 * 
 * Callback interface of consumption.
 */
public interface ConsumptionCallbackInterface {
    /**
     * User get consumption succeed.
     * @param list The product list.
     */
    void getConsumptionSucceed(List<SubscriptionInfo> list);

    /**
     * User get consumption failure.
     * @param taskId
     * @param reason The error node.
     */
    void getConsumptionFailed(int taskId, ErrorStringNode reason);

    /**
     * On exception.
     * @param taskId
     */
    void onException(int taskId);
}
