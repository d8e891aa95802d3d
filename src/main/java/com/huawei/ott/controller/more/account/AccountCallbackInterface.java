/*
 * Receives the outcome of each account operation: a success method and a failure method per
 * operation, with each failure carrying an int code and an ErrorStringNode, plus onException for
 * errors raised while a task runs. AccountController passes 0 as the code in every failure and
 * exception call, so the detail lives only in the ErrorStringNode.
 */
package com.huawei.ott.controller.more.account;

import com.huawei.ott.controller.errorcode.ErrorStringNode;

public interface AccountCallbackInterface {
    /**
     * Receives the node built by getAccount; its subtitle, audio and language stay unset when the
     * subscriber query fails.
     */
    public void getAccountSucceed(AccountNode data);
    public void getAccountFailed(int errorCode, ErrorStringNode errorNode);
    public void changeParentPasswordSucceed();
    public void changeParentPasswordFailed(int errorCode, ErrorStringNode errorNode);
    public void changePasswordSucceed();
    public void changePasswordFailed(int errorCode, ErrorStringNode errorNode);
    public void changeProfileNameSucceed();
    public void changeProfileNameFailed(int errorCode, ErrorStringNode errorNode);
    public void changeRentPassrwordSucceed();
    public void changeRentPasswordFailed(int errorCode, ErrorStringNode errorNode);
    public void logoutSucceed();
    public void logoutFailed(int errorCode, ErrorStringNode errorNode);
    public void changeClassifySucceed();
    public void changeClassifyFailed(int errorCode, ErrorStringNode errorNode);
    public void changeLanguageSucceed();
    public void changeLanguageFailed(int errorCode, ErrorStringNode errorNode);
    public void changeAutoLoginSucceed();
    public void changeAutoLoginFailed(int errorCode, ErrorStringNode errorNode);
    public void changeAudioSucceed();
    public void changeAudioFailed(int errorCode, ErrorStringNode errorNode);
    public void changeSubtitleSucceed();
    public void changeSubtitleFailed(int errorCode, ErrorStringNode errorNode);
    public void resetPinSucceed();
    public void resetPinFailed(int errorCode, ErrorStringNode errorNode);
    /**
     * AccountController calls this with 0 whenever a task's handleOnException runs, whatever the
     * operation.
     */
    public void onException(int exceptionCode);
}
