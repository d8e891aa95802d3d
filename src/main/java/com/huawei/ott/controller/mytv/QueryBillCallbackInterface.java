/*
 * Callbacks through which a bill query reports its list of bills, a coded failure with its error
 * node, or an exception.
 */
package com.huawei.ott.controller.mytv;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Bill;

import java.util.List;

public interface QueryBillCallbackInterface {

    public void queryBillSuccessed(List<Bill> Bills);
    
    public void queryBillFailed(int methodId, ErrorStringNode errorNode);

    public void onException(int methodId);
}
