/*
 * The contract for fetching a child VOD's parent VOD. FatherVodController implements it.
 */
package com.huawei.ott.controller.vod.controller;

import com.huawei.ott.model.mem.node.Vod;

public interface IFatherVod {
	void getFatherVod(Vod childVod);
}
