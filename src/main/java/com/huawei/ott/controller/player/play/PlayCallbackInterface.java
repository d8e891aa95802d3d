/*
 * Callbacks and result codes for a play request: success, a server-side failure or an exception.
 */
package com.huawei.ott.controller.player.play;

import com.huawei.ott.model.mem.response.PlayResponse;

public interface PlayCallbackInterface {
	public static final int PLAY_FAIL = 38001;

	public static final int PLAY_NET_ACCESS_FAIL = 38004;

	// 播放参数错误
	public static final int PLAY_PARAMETER_ERROR = 83886081;

	// 播放会话过期
	public static final int PLAY_SESSION_OVER = 85983417;

	// 播放的动作已停止
	public static final int PLAY_PLAYING_OVER = 85983434;

	public void onPlaySuccess(PlayResponse playResponse);

	/**
	 * PlayController passes PLAY_FAIL as retcode, the memType as faultString and the server's
	 * retCode as errID.
	 */
	public void onPlayFailed(int retcode, String faultString, long errID);

	void onException(int exceptionCode);
}
