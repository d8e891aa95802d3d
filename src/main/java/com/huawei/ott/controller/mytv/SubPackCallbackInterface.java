package com.huawei.ott.controller.mytv;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.PriceObject;

import java.util.List;

/**
 * Receives results of SubPackController.GetPriceObjects. Failures carry an ErrorStringNode,
 * exceptions only a methodId, and that controller always passes 0.
 */
public interface SubPackCallbackInterface {

    /**
     * <p>
     * 获取价格对象回调
     * <p>
     * 
     * @param priceobjectList
     * @return 无
     */
    public void queryPriceObjectSuccessd(List<PriceObject> priceobjectList);
    
    /**
     * Called when the service answers but reports no success.
     */
    public void queryPriceObjectFailed(int methodId, ErrorStringNode errorNode);

    /**
     * 异常处理
     * 
     * @param methodId
     * @return void
     */
    public void onException(int methodId);

}
