/*
 * Builds a play-record request from four strings and sends it through MemService on a
 * BaseAsyncTask. The caller gets back a task id at once. Failures are only logged, and no success
 * callback is defined.
 */
package com.huawei.ott.controller.player.playrecord;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.model.mem.request.PlayRecordRequest;
import com.huawei.ott.model.mem.response.NullResponse;
import com.huawei.ott.utils.DebugLog;

public class PlayRecordController extends BaseController implements PlayRecordControllerInterface {
	/**
	 * The tag text differs from the class name, so log filters must use this string.
	 */
	protected static final String TAG = "PlayerRecordController";
	private Context context = null;
	private MemService service = null;

	public PlayRecordController(Context context) {
		this.context = context;
		// A new task id is made on each call, so several play-record tasks can be pending at once.
		this.service = MemService.getInstance();
	}
	@Override
	public int playRecord(String recordtype, String channel, String playtype, String nextchannel) {
		DebugLog.debug(TAG, TAG + "recordtype = " + recordtype + ", channel = "+ channel+ ", playtype = " + playtype +", nextchannel =" + nextchannel );
		PlayRecordRequest record = new PlayRecordRequest();
		record.setRecordtype(recordtype);
		record.setChannel(channel);
		record.setPlaytype(playtype);
		record.setNextchannel(nextchannel);
		// The id is returned as soon as the task is registered and started, before the server
		// replies.
		int taskId = generateTaskId();
		doPlayRecord(taskId, record);
		return taskId;
	}
	private void doPlayRecord(int taskId,final PlayRecordRequest record) {
		BaseAsyncTask<NullResponse> task = new BaseAsyncTask<NullResponse>(context) {
			public NullResponse call() {
				DebugLog.debug(TAG, TAG + "doPlayRecord->call");
				return service.playRecord(record);
			}

			// Exceptions are only logged, so a failed report gives the caller no signal.
			@Override
			protected void handleOnException(Exception e) {
				DebugLog.printException(e);
			}

		};
		registeTask(taskId, task);
		task.execute();
	}
}
