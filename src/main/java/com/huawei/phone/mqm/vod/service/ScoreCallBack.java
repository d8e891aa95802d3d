/*
 * Receives an integer score together with the Vod it belongs to.
 */
package com.huawei.phone.mqm.vod.service;

import com.huawei.ott.model.mem.node.Vod;

/**
 * 评分回调接口
 *
 */

public interface ScoreCallBack {

    void setScore(int score, Vod vod);
}
