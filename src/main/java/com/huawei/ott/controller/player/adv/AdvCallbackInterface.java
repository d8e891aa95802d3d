/*
 * Receives the outcome of an ad fetch: the parsed response or an error.
 */
package com.huawei.ott.controller.player.adv;

import com.huawei.ott.model.adv.response.GetAdvResp;

public interface AdvCallbackInterface {
	public void onGetAdvSuccess(GetAdvResp getAdvResp);
	public void onGetAdvError();
}
