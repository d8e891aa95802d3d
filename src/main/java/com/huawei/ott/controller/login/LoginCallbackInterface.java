/*
 * Callbacks for the login flow: success and final success with a user name, failure with an error
 * node and optional description, location failures, an auth success, an upgrade check and integer
 * exception codes.
 */
package com.huawei.ott.controller.login;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface LoginCallbackInterface
{
    /**
     * Codes chain from this one as 1, 3, 7, 10 and 11, so each value depends on the constant above
     * it.
     */
    static final int EXCEPTION_LOGIN = 1;
    static final int EXCEPTION_QUERY_PROFILE = EXCEPTION_LOGIN + 2;
    static final int EXCEPTION_NEWWORK = EXCEPTION_QUERY_PROFILE + 4;
    static final int EXCEPTION_GET_CUSTOMIZECONFIG = EXCEPTION_NEWWORK + 3;
    static final int EXCEPTION_GET_GUEST_INFO = EXCEPTION_GET_CUSTOMIZECONFIG + 1;

    void onLoginException(int exceptionType);

    void onLoginFinalSuccess(String userName);

    void onLoginFail(ErrorStringNode errorNode);

    void onLoginFail(ErrorStringNode errorNode, String description);

    void onLoginSuccess(String userName);

    void onQueryLocationFail(ErrorStringNode errorNode);

    void onVivaSsoAuthSuccess();

    // TV 版，当获取不到用户位置信息的时候使用
    void onLocationFail();

    void checkUpgrade();
}
