/*
 * Callbacks for a VOD detail view: the VOD, sitcom and recommended lists, the selected VOD, a
 * bookmarked sitcom id, and the results of IVodDetail.VodFavorOP operations and scoring. Failures
 * of those operations arrive as ErrorStringNode values, and other errors as plain messages.
 */
package com.huawei.ott.controller.vod.view;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.vod.controller.IVodDetail;
import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

public interface IVodDetailView {

    public void showVodDetail(Vod vod);

    public void showSitcomList(List<Vod> vodList);

    public void showRecmVod(List<Vod> vodList);

    public void onSelectedVodDetailSuccess(Vod vod);

    public void sitcomIsInBookmark(String sitcomId);

    public void onException(String message);

    public void manageFarvorResult(IVodDetail.VodFavorOP op, boolean isAdd, ErrorStringNode error);
    
    public void manageVodScore(long score, String vodId);
    
    public void manageVodScoreError(ErrorStringNode error);
}
