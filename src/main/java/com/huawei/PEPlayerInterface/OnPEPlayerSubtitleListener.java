package com.huawei.PEPlayerInterface;

/**
 * Told by PEPlayer of the playback engine's Subtitle notifications.
 */
public interface OnPEPlayerSubtitleListener {

    void onPEPlayerSubtitle(PESubtitle[] subtitle, int num);
}
