/*
 * Callbacks that deliver a VOD together with its parent VOD, or an error message.
 */
package com.huawei.ott.controller.vod.view;

import com.huawei.ott.model.mem.node.Vod;

public interface IFatherVodView {

    public void showVod(Vod sitcom, Vod fatherVod);

    public void onException(String message);
}
