/*
 * Receives either the child and father VOD once a series bookmark query finishes, or the
 * exception.
 */
package com.huawei.ott.controller.vod.controller;

import com.huawei.ott.model.mem.node.Vod;

public interface ISeriesBookmarkCallback {

    void onQueryBookmarkException(Exception e);

    void onQueryChildSeries(Vod childVod, Vod fatherVod);

}
