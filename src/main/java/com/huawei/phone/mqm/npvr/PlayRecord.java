/*
 * Drives one record button for the program currently shown. setData stores the channel and
 * playbill, cancels the previous load and asks the NPVR controller for the user's recordings. When
 * the load callback arrives, it finds the task for the playbill and sets the button's enabled,
 * selected and click state from the computed status. It also starts a once-per-second runnable
 * that reports elapsed recording time through IRecodeCallback. Clicks send add, stop or delete
 * requests and disable the button until the adapter's reload or failure hook enables it again. The
 * handler, the runnable and the anonymous adapter all share this instance's fields.
 */
package com.huawei.phone.mqm.npvr;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.npvr.MyRecordsInfo;
import com.huawei.ott.controller.npvr.NpvrController;
import com.huawei.ott.controller.npvr.NpvrControllerInterface;
import com.huawei.ott.controller.npvr.RecoedStatus;
import com.huawei.ott.controller.npvr.RecordAction;
import com.huawei.ott.controller.npvr.RecordableInfo;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.base.ViewHandler;
import com.huawei.phone.mqm.utils.DealSecondClickUtil;

import java.util.List;

@Deprecated
public class PlayRecord {

	/* runnabal time */
	private static final long TIME_REPEATED = 1000;

	/**
	 * Receives elapsed-time text, where an empty string clears it. It is also notified after each
	 * click that passes the double-click guard.
	 */
	public interface IRecodeCallback {
		/**
		 * Update the recording run time
		 */
		void setRecoedRunTime(String runTimes);

		/**
		 * Click on the icon update
		 */
		void onOnClick();
	}

	private IRecodeCallback mRecodeCallback = null;

	private Context mContext;

	/* Record device interface */
	private NpvrControllerInterface myNpvrController;
	private PvrTask mSingleRecordPvr;
	private Channel mCurChannel;
	private PlayBill mCurPb;
	private MyRecordsInfo myRecordsInfo;
	/**
	 * Rebuilt from the current channel and playbill on every successful load, and read both by the
	 * status calculation and by click handling.
	 */
	private RecordableInfo mRecordableInfo;

	/**
	 * First posted from the load callback. After that, updateRecordTime reposts it each second for
	 * as long as the task is still recording.
	 */
	private Runnable runRecord = new Runnable() {

		@Override
		public void run() {
			updateRecordTime();// update the recording time
		}
	};

	private static final int TIME = 256;
	private static final int NO_TIME = 257;
	/**
	 * TIME carries an hh:mm:ss string and marks the icon selected, and a TIME message with a null
	 * payload is ignored. NO_TIME clears the text and the selection. Nothing happens at all when
	 * no callback was given.
	 */
	private ViewHandler handler = new ViewHandler() {
		public void handleMessage(Message msg) {
			if (mRecodeCallback != null) {
				String runtime;
				switch (msg.what) {
				case TIME:
					Object object = msg.obj;
					if (object != null) {
						runtime = String.valueOf(msg.obj);
						mRecodeCallback.setRecoedRunTime(runtime); // Update
																	// recording
																	// time
						ivRecordIcon.setSelected(true); // Recording icon
					}
					break;

				case NO_TIME:
					mRecodeCallback.setRecoedRunTime(""); // Recording time is
															// empty
					ivRecordIcon.setSelected(false); // Recording icon
					break;

				default:
					break;
				}
			}
		}
	};

	private static final String TAG = "PlayRecord";

	/**
	 * View icon
	 */
	private View ivRecordIcon;

	/**
	 * taskId
	 */
	private int taskID = -1;

	/**
	 * 
	 * @param context
	 *            Context
	 * 
	 * @param irecodeCallback
	 *            IRecodeCallback
	 * 
	 * @param recordIcon
	 *            View
	 */
	public PlayRecord(Context context, IRecodeCallback irecodeCallback,
			View recordIcon) {
		mContext = context;
		mRecodeCallback = irecodeCallback;
		ivRecordIcon = recordIcon;
		// The controller reports back through the adapter built here. That adapter reads this
		// instance's fields, so each callback acts on whatever channel and playbill are current
		// when it arrives.
		myNpvrController = new NpvrController(mContext,
				getNpvrCallbackInterfaceApdapter());
		// Set the button transparency
		setAlphaEnable(false, false);
	}

	/**
	 * updataData
	 * 
	 * @param channel
	 *            channel
	 * @param pb
	 *            playbill
	 */
	public void setData(Channel channel, PlayBill pb) {
		this.mCurChannel = channel;
		this.mCurPb = pb;

		// Gets whether the current list can be recorded
		setAlphaEnable(RecordUtil.isRecordEnable(mCurPb), false);

		// Stops the timer, blanks the shown time and cancels the previous load request before a
		// new one is issued.
		clearData();
		// Send out the information
		fetchMyRecordsInfo();
	}

	/**
	 * Set the alpha value
	 * 
	 * @param flag
	 * @param enable
	 */
	public void setAlphaEnable(boolean flag, boolean enable) {

		// The two flags are independent. flag only picks a fixed opacity: 1.0 when true and 0.5
		// when false, with from and to always equal. enable sets clickability, and setData passes
		// false, so the button stays disabled until the load callback refreshes it.
		float from = 0;
		float to = 0;
		if (flag) {
			from = (float) 1.0;
		} else {
			from = (float) 0.5;
		}

		if (!flag) {
			to = (float) 0.5;
		} else {
			to = (float) 1.0;
		}
		// Zero duration with fill-after applies the opacity at once and keeps it after the
		// animation ends.
		AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
		// Set the animation since the time
		alphaAnimation.setDuration(0);
		// Settings will remain in the end
		alphaAnimation.setFillAfter(true);
		ivRecordIcon.setAnimation(alphaAnimation);
		ivRecordIcon.setEnabled(enable);
	}

	/**
	 * updateSingRecordView
	 */
	private RecoedStatus updateSingleRecordButton() {
		// Selected only for STOP, which means a recording is running. Clickable for every status
		// except UNKOWN and unlisted ones, and CANCEL and DELETE both send a delete request.
		RecoedStatus status = RecordUtil.getRecoedStatus(mSingleRecordPvr,
				mCurPb, mRecordableInfo);
		switch (status) {

		case RECORD:// Live: Not Recorded
			setRecordNowView(false, true,
					getRecordListener(mSingleRecordPvr, RecordAction.RECORD));
			break;

		case STOP:// Live: recording
			setRecordNowView(true, true,
					getRecordListener(mSingleRecordPvr, RecordAction.STOP));
			break;

		case CANCEL:// Only cancel the recording task
			setRecordNowView(false, true,
					getRecordListener(mSingleRecordPvr, RecordAction.DELETE));
			break;

		case DELETE:// Delete (past or live)
			setRecordNowView(false, true,
					getRecordListener(mSingleRecordPvr, RecordAction.DELETE));
			break;

		case UNKOWN:// Can not be recorded
			setRecordNowView(false, false, null);
			break;

		default:
			setRecordNowView(false, false, null);
			break;
		}
		return status;
	}

	private void setRecordNowView(boolean isRunning, boolean canClick,
			View.OnClickListener listener) {
		ivRecordIcon.setEnabled(canClick);
		ivRecordIcon.setSelected(isRunning);
		ivRecordIcon.setOnClickListener(listener);
	}

	/**
	 * 
	 * @param pvrTask
	 *            pvrTask
	 * @param action
	 *            action
	 * @return OnClickListener
	 */
	private View.OnClickListener getRecordListener(final PvrTask pvrTask,
			final RecordAction action) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks within 500 ms of the previous one are dropped entirely, including the
				// callback notification.
				if (!DealSecondClickUtil.isFastDoubleClick(500L)) {
					boolean requestSent = true;
					if (action.equals(RecordAction.DELETE)) {
						myNpvrController.deletePVRTask(pvrTask);
					} else if (action.equals(RecordAction.STOP)) {
						myNpvrController.updatePVRTask(pvrTask);
					} else {
						// A RECORD click adds a task only when RecordUtil allows it for the
						// current space and recordability info and a playbill is set. mCurChannel
						// must then be non-null. Otherwise no request goes out and the button
						// stays enabled.
						if (RecordUtil.isRecord(mContext, myRecordsInfo,
								mRecordableInfo) && mCurPb != null) {
							// Get whether the delay
							boolean isNeedDelay = RecordUtil
									.isNeedDelay(mRecordableInfo);
							myNpvrController.addPVRTask(
									RecordableInfo.getPVRRequest(
											mCurChannel.getChannelNumber(),
											mCurPb.getId(), isNeedDelay),
									mCurChannel.getId());
						} else {
							requestSent = false;
						}
					}
					if (mRecodeCallback != null) {
						mRecodeCallback.onOnClick();
					}
					// Disabling blocks repeat requests while one is in flight. The failure hook,
					// or the button refresh after a reload, enables it again.
					if (requestSent) {
						ivRecordIcon.setEnabled(false);
					}
				}
			}
		};
	}

	/**
	 * The returned id is kept so clearData can cancel this load; -1 means none has been requested
	 * yet.
	 */
	private void fetchMyRecordsInfo() {
		// Gets the recording space
		taskID = myNpvrController.loadMyRecordsInfo();
	}

	private NpvrCallbackInterfaceApdapter getNpvrCallbackInterfaceApdapter() {

		return new NpvrCallbackInterfaceApdapter(mContext) {

			@Override
			public void afreshDate() {
				fetchMyRecordsInfo();
			}

			@Override
			public void pvrTaskOperationFail() {
				ivRecordIcon.setEnabled(true);
			}

			/**
			 * load Data
			 */
			@Override
			public void onSuccessLoadRecords(MyRecordsInfo rec,
					boolean isEnable) {
				// Pending timer runs are removed before any repost, so repeated loads do not stack
				// timers. The timer starts only when the playbill has a matching task.
				myRecordsInfo = rec;
				mRecordableInfo = new RecordableInfo(mCurChannel, mCurPb);
				handler.removeCallbacks(runRecord);
				if (mCurPb != null) {
					String playbillID = mCurPb.getId();
					mSingleRecordPvr = myNpvrController.getPvrTask(playbillID);
					if (mSingleRecordPvr != null) {
						handler.postDelayed(runRecord, TIME_REPEATED);
					}
				}
				updateSingleRecordButton();
				DebugLog.info(TAG, "mSingleRecordPvr="
						+ String.valueOf(mSingleRecordPvr));
			}

			@Override
			public void onQueryPlayException(int errorCode) {
			}

			@Override
			public void onQueryPlaybillListSuccess(List<PlayBill> rdpResponse) {
			}

			@Override
			public void onSuccessLoadRecordsByStatus(MyRecordsInfo rec) {
			}

			@Override
			public void onPeriodPVRSuccess(String action,
					PeriodPVRMgmtResponse response, PeriodPvrTask periodPvrTask) {
			}

			@Override
			public void onPeriodPVRFail(String action, ErrorStringNode errorMSg,
					BaseActionResponse response, PeriodPvrTask periodPvrTask) {
			}
		};
	}

	/**
	 * updateRecordTime
	 */
	private void updateRecordTime() {
		if (mSingleRecordPvr != null) {
			// Status 1 is treated as recording in progress. Any other value sends NO_TIME and ends
			// the chain, because nothing is reposted.
			int statusRrogram = RecordUtil
					.calculatePvrStatus(mSingleRecordPvr);
			if (1 == statusRrogram) {
				long runTimeRrogram = -1;
				// Live: Recording status, need to update the recording time
				if (1 == statusRrogram
						&& mSingleRecordPvr != null) {
					// Elapsed seconds are UTC now minus the task's begin time parsed as
					// yyyyMMddHHmmss. For example, 3725 s gives hh=1, mm=62%60=2 and ss=5, shown
					// as 01:02:05.
					runTimeRrogram = (NtpTimeService.getUTCTime() - DateCalendarUtils
							.getParseDate("yyyyMMddHHmmss",
									mSingleRecordPvr.getBeginTime()).getTime()) / 1000;
				}
				long runTime = runTimeRrogram;
				if (runTime != -1) {
					long ss = runTime % 60;
					long mm = runTime / 60 % 60;
					long hh = runTime / 3600;
					String times = " runTime=" + runTime + " hh:mm:ss" + hh
							+ ":" + mm + ":" + ss;
					DebugLog.info(TAG, times);
					Message msg = handler.obtainMessage();
					msg.what = TIME;
					msg.obj = String.format("%02d:%02d:%02d", hh, mm, ss);
					handler.sendMessage(msg);
					// Reposting here keeps the chain running once per second while the recording
					// lasts.
					handler.postDelayed(runRecord, TIME_REPEATED);
				}
				DebugLog.info(TAG, "= RecordPvr Run=");
			} else {
				DebugLog.info(TAG, "= RecordPvr NO=");
				Message msg = handler.obtainMessage();
				msg.what = NO_TIME;
				handler.sendMessage(msg);
			}

		}
	}

	public void clearData() {
		// Stops the timer first, then cancels the last load only if one was ever requested.
		stop();
		if (taskID != -1) {
			myNpvrController.cancelTask(taskID);
		}
	}

	private void stop() {
		if (handler != null) {
			// Removing both the runnable and any queued TIME or NO_TIME messages means no stale
			// time appears after clearing. The text and selection are then blanked if a callback
			// exists.
			handler.removeCallbacks(runRecord);
			handler.removeMessages(NO_TIME);
			handler.removeMessages(TIME);
		}

		if (mRecodeCallback != null) {
			mRecodeCallback.setRecoedRunTime("");
			ivRecordIcon.setSelected(false);
		}
	}
}
