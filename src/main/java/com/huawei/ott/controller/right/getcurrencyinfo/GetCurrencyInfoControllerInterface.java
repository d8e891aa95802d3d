/*
 * Contract for starting a currency information request and returning its task ID.
 */
package com.huawei.ott.controller.right.getcurrencyinfo;

import com.huawei.ott.controller.base.BaseControllerInterface;

public interface GetCurrencyInfoControllerInterface extends BaseControllerInterface
{
    public int getCurrencyInfo();
}
