/*
 * Callbacks through which a dues query reports its bill detail text, a coded failure, or an
 * exception.
 */
package com.huawei.ott.controller.mytv;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface GetDuesCallBackInterface {

    public void getDuesSuccessed(String resultdata);
    
    public void getDuesFailed(int methodId, ErrorStringNode errorNode);
    
    public void onException(int methodId);

}
