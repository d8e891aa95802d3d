/*
 * Receives the result of GetProductController's content query: seven lists of unsubscribed
 * products sorted by allowed networks, or an error number on failure.
 */
package com.huawei.ott.controller.right.product;

import com.huawei.ott.model.mem.node.Product;

import java.util.List;

public interface GetProductCallbackInterface
{
    void queryProductSuccess(List<Product> inWifiProductList,
            List<Product> inVivacomPList, List<Product> inNoVivacomPList,
            List<Product> noConditionPList,
            List<Product> inWifiAndVivacomPList,
            List<Product> inWifiAndNoVivacomPList,
            List<Product> inVivacomAndNoVivacomPList);

    void onException(int errorNo);
}
