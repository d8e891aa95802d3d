/*
 * Callbacks that report whether a VOD is locked, a password check result, or an error.
 */
package com.huawei.ott.controller.vod.view;

public interface IVodLockCallback {

    public void isVodLocked(boolean isVodLocked);

    public void onException(String msg);

    public void onCheckPwd(boolean isAuthedOK);

}
