package com.huawei.ott.controller.more.consumption;

import com.huawei.ott.controller.base.BaseControllerInterface;

/**
 * 
 * Controller interface of consumption
 */
public interface ConsumptionControllerInterface extends BaseControllerInterface {
    /**
     * Get the user's consumption
     * @return Task ID.
     */
    int getConsumption();
}
