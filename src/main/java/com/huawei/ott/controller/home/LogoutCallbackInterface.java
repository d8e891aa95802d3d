package com.huawei.ott.controller.home;

/**
 * The callback for logout.
 */
public interface LogoutCallbackInterface {

    /**
     * Base exception error code.
     */
    static final int BASE_EXCEPTION = 50000;
    
    /**
     * Logout success callback.
     */
    public void logoutSuccess();

    /**
     * Exception raised callback function.
     * @param exceptionCode exception error code
     */
    public void onException(int exceptionCode);
}
