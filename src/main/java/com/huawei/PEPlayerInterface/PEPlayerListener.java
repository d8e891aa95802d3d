package com.huawei.PEPlayerInterface;

/** Every callback the PE player makes. */
public interface PEPlayerListener extends OnPEPlayerEventListener, OnPEPlayerSubtitleListener,
        OnPEPlayerHttpMonitorListener, OnPEPlayerSegMonitorListener, OnPEPlayerBWSwitchMonitorListener {
}
