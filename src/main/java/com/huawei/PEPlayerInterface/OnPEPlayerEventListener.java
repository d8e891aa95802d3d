package com.huawei.PEPlayerInterface;

/**
 * Told by PEPlayer of the playback engine's Event notifications.
 */
public interface OnPEPlayerEventListener {

    void onPEPlayerEvent(int event);
}
