/*
 * Receives the outcome of a play-right check: the Playable to start on success, or the check
 * status with its error on failure.
 */
package com.huawei.phone.mqm.right;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.phone.mqm.player.PlayCheckStatus;
import com.huawei.phone.mqm.player.bean.Playable;

 public interface PlayRightCallback {

	void onPlayRightSuccess(Playable playable);

	void onPlayRightFailed(PlayCheckStatus mPlayCheckStatus, ErrorStringNode err);
}
