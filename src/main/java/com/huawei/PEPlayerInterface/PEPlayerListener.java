package com.huawei.PEPlayerInterface;

/**
 * All the playback engine's notifications, for a player that takes every one (PowerPlayer).
 */
public interface PEPlayerListener extends OnPEPlayerEventListener, OnPEPlayerSubtitleListener,
        OnPEPlayerHttpMonitorListener, OnPEPlayerSegMonitorListener, OnPEPlayerBWSwitchMonitorListener {
}
