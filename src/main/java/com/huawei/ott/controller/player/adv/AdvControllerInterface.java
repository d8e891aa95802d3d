/*
 * Ad operations: fetch ads and report ad events, each returning a task id.
 */
package com.huawei.ott.controller.player.adv;

import com.huawei.ott.model.adv.request.AdvReportReq;
import com.huawei.ott.model.adv.request.GetAdvReq;

public interface AdvControllerInterface {
	public int getAdv(GetAdvReq getAdvReq);
	public int advReport(AdvReportReq advReportReq);
}
