/*
 * Callback contract with one method that receives a caught SMS message as text.
 */
package com.huawei.phone.mqm.login.smsverify;

public interface OnSmsCatchListener<T> {
    void onSmsCatch(String message);
}
