/*
 * Receives an updated Vod, a play request, and which window is playing.
 */
package com.huawei.phone.mqm.vod.service;

import com.huawei.ott.model.mem.node.Vod;

/**
 * 样片回调接口
 *
 */
public interface TrailerVodCallBack {
    void sendUpateVod(Vod vod);

    void vodPlay();

    /**
     * 记录播放的全片还是样片
     */
    void sendTrailerPosition(int mCurWindow);
}
