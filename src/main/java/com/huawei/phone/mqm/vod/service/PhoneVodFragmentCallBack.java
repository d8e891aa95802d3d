package com.huawei.phone.mqm.vod.service;

import com.huawei.ott.model.mem.node.Vod;

/**
 * 手机端fragment的回调接口
 *
 */
public interface PhoneVodFragmentCallBack {
    // 刷新详情页数据
    void refreshVodData(Vod vod);

    // 是否是选集后的Vod数据
    void isSonVodDate(Vod vod, int sum);
}
