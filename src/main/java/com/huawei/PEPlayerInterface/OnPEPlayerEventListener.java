/*
 * Single-method callback delivering a PE player event as a bare int code.
 */
package com.huawei.PEPlayerInterface;

public interface OnPEPlayerEventListener {
    void onPEPlayerEvent(int event);
}
