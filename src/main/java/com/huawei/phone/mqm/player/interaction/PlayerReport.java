package com.huawei.phone.mqm.player.interaction;

import android.app.Activity;

import com.huawei.ott.controller.player.playrecord.PlayRecordController;
import com.huawei.ott.controller.vod.controller.IVodBookmark;
import com.huawei.ott.controller.vod.controller.VodControllerFactory;

/**
 * PlayerReport<BR>
 * 主要业务: 1.用户操作播放记录上报 2.添加书签 3.删除书签
 */
public class PlayerReport {
	IVodBookmark vodBookmarkController = null;
	PlayRecordController playRecordController = null;

	/**
	 * PlayType<BR>
	 * 具体描述: 播放类型
	 */
	public interface PlayType {
		// 回看
		int PLAY_TYPE_CATCH_UP_TV = 4;

		// 直播
		int PLAY_TYPE_LIVETV = 1;

		// 网络录制
		int PLAY_TYPE_NPVR = 6;

		// 时移
		int PLAY_TYPE_TSTV = 2;
		int PLAY_TYPE_VAS = 5;
		int PLAY_TYPE_VOD = 3;
	}

	/**
	 * RecordType<BR>
	 * 具体描述: 记录类型
	 */
	public interface RecordType {
		// 完成直播观看
		int RECORD_TYPE_FINISH_WATCH_LIVE = 1;

		// 完成点播
		int RECORD_TYPE_FINISH_WATCH_VOD = 5;

		// 切换频道
		int RECORD_TYPE_SWITCH_CHANNEL = 3;

		// 直播切换到时移
		int RECORD_TYPE_SWITCH_LIVE_TSTV = 2;

		// 开始直播
		int RECORD_TYPE_WATCH_LIVE = 0;

		// 开始点播
		int RECORD_TYPE_WATCH_VOD = 4;
	}

	/**
	 * 构造方法
	 * 
	 * @param activity
	 *            当前界面
	 */
	public PlayerReport(Activity activity) {
		// Both controllers are built once per PlayerReport from the given activity; the bookmark
		// service gets null as its first argument.
		vodBookmarkController = VodControllerFactory.newVodBookmarkService(
				null, activity);

		playRecordController = new PlayRecordController(activity);

	}

	/**
	 * 添加书签
	 * 
	 * @param vodId
	 *            媒资ID
	 * @param fatherVodId
	 *            父媒资ID
	 * @param time
	 *            书签位置（毫秒）
	 * @param type
	 *            媒资类型
	 */
	public void addBookmark(String vodId, String fatherVodId, int time,
			int type) {
		// The caller passes milliseconds and the service gets whole seconds, truncated: 65999 ms
		// becomes 65 s.
		vodBookmarkController.addBookmark(vodId, fatherVodId, time / 1000,
				type);
	}

	/**
	 * 删除书签
	 * 
	 * @param vodId
	 *            媒资ID
	 * @param fatherVodId
	 *            父媒资ID
	 * @param type
	 *            媒资类型
	 */
	public void delBookmark(String vodId, String fatherVodId, int type) {
		vodBookmarkController.delBookmark(vodId, fatherVodId, type);
	}

	/**
	 * 上报播放记录
	 * 
	 * @param recordtype
	 *            记录类型
	 * @param channel
	 *            频道
	 * @param playtype
	 *            播放类型
	 * @param nextchannel
	 *            下一个频道
	 */
	public void playRecord(String recordtype, String channel, String playtype,
			String nextchannel) {

		// All four values go through as strings, so callers turn the RecordType and PlayType ints
		// into text themselves.
		playRecordController.playRecord(recordtype, channel, playtype, nextchannel);

	}
}
