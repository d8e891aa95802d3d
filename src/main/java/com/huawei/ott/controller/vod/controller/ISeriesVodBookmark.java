/*
 * Starts a bookmark query for a child VOD under its father. Both parameters are Vod objects.
 */
package com.huawei.ott.controller.vod.controller;

import com.huawei.ott.model.mem.node.Vod;

public interface ISeriesVodBookmark {
    void queryBookmarkForChildSeries(Vod childVodId, Vod fatherVodId);
}
