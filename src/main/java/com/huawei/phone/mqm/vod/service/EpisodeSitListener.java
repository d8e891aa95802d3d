/*
 * Receives the chosen episode's DetailVod together with an sid string.
 */
package com.huawei.phone.mqm.vod.service;

import com.huawei.ott.controller.vod.bean.DetailVod;

/**
 * 点击剧集回调接口
 *
 */
public interface EpisodeSitListener {
    void episodeSitListener(DetailVod vod, String sid);
}
