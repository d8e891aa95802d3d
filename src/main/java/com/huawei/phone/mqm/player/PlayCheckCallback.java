package com.huawei.phone.mqm.player;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.phone.mqm.player.bean.Playable;
import com.huawei.phone.mqm.player.core.PlayerCore;

/**
 * 播放前校验过程的回调。<br>
 * 在检查结束后回调，三选其一。
 *
 */
public interface PlayCheckCallback {
    /**
     * 校验成功，返回播放（业务）信息和用于真正播放的播放器
     * @param playable	播放业务相关内容的信息
     * @param core 		真正能用于播放用的播放器
     */
    void onSuccess(Playable playable, PlayerCore core);

    /**
     * 校验失败，不能播放这一业务内容，返回失败的具体项。
     * @param playCheckStatus 具体校验失败项（网络、CP等）
     * @param errorSummary 错误说明
     */
    void onFailed(PlayCheckStatus playCheckStatus, ErrorStringNode errorSummary);

    /**
     * 用户取消了播放确认或重试。
     */
    void onCancel();
}
