/*
 * Callbacks for a currency-info request: success, failure with return, extension and error codes,
 * or an exception by task ID.
 */
package com.huawei.ott.controller.right.getcurrencyinfo;

public interface GetCurrencyInfoCallbackInterface
{
    int GET_CURRENCY_INFO_NET_ACCESS_FAIL = -313001;
    
    public void onGetCurrencyInfoSuccess();
    
    public void onGetCurrencyInfoFailed(int retCode, String extensionCode, long errCode);
    
    public void onException(int taskId);
}
