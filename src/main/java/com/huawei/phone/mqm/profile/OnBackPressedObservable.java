/*
 * Broadcasts a back press to every registered observer, passing itself as the argument.
 */
package com.huawei.phone.mqm.profile;

import java.util.Observable;

/**
 *
 * Function: 返回按钮监控Observable，用于同个activity的不同Fragment响应返回点击事件
 */
public class OnBackPressedObservable extends Observable
{
    /**
     * 当手机按下返回时，通知多个观察者
     */
    public void onBackPressed()
    {
        setChanged();
        notifyObservers(this);
    }
}
