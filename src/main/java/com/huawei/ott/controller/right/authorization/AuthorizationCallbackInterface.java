/*
 * Receives the outcome of an authorization task: plain success, a subscription case with monthly
 * and time-based product lists, a failure code with an error node, or a network failure code.
 */
package com.huawei.ott.controller.right.authorization;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.Product;

import java.util.List;

public interface AuthorizationCallbackInterface {
    //鉴权失败返回码
    public static final int AUTHORIZATION_FAIL = 34001;
    
    //net access error code
    public static final int AUTHORIZATION_NET_ACCESS_FAIL = -34001;

    //任务执行成功
    public void onAuthorizationSuccess();
    public void onAuthorizationWithProduct(ErrorStringNode error, List<Product> monthlist ,List<Product> timelist);
    public void onAuthorizationFailed(int errorcode,ErrorStringNode error);
    public void onException(int errorcode);
}
