/*
 * Callback for the ISO code table lookup: merged table, null result or task exception.
 */
package com.huawei.ott.controller.player.play;

import com.huawei.ott.model.mem.response.GetISOCodeTableResponse;

public interface IsoCodeControllerCallBack {

    void getIsoCodeTableSuccess(GetISOCodeTableResponse response);
    void getIsoCodeTableFailed();
    void onException();
}
