/*
 * Partial implementation of the NPVR controller callback that turns recording add, stop and delete
 * results into a message dialog built on the stored Context. Subclasses supply afreshDate, which
 * runs on the success paths to reload data, and pvrTaskOperationFail, which runs before the error
 * dialog when a single task fails so the caller can restore its controls. Single tasks that belong
 * to a periodic series are skipped by the update/delete callbacks. The remaining query, sub-PVR
 * and free-space callbacks are left empty for subclasses to override. onException and log only
 * write diagnostic lines.
 */
package com.huawei.phone.mqm.npvr;

import android.content.Context;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.npvr.MyRecordsInfo;
import com.huawei.ott.controller.npvr.NpvrCallbackInterface;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.model.mem.response.QuerySubPVRResponse;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.utils.CustomDialog;
import com.cylara.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * NpvrCallbackInterfaceApdapter
 */
public abstract class NpvrCallbackInterfaceApdapter implements
		NpvrCallbackInterface {
	public static final String TAG = "NpvrCallbackInterfaceApdapter";
	/**
	 * Used for building every dialog and for looking up exception text.
	 */
	private Context mContext;

	public NpvrCallbackInterfaceApdapter(Context context) {
		this.mContext = context;
	}

	/*
	 * Query Subscriber PVR Success
	 * 
	 * @see
	 * com.huawei.ott.controller.npvr.NpvrCallbackInterface#onSuccessLoadSubPvR
	 * (com.huawei.ott.model.mem.response.QuerySubPVRResponse)
	 */
	@Override
	public void onSuccessLoadSubPvR(QuerySubPVRResponse subPVR) {

	}

	/*
	 * PVR Task Add Failed
	 */
	@Override
	public void onPvrAddedFailed(ErrorStringNode errorMsg,
			BaseActionResponse response) {
		// A null error node skips both the failure hook and the dialog, so the caller's controls
		// stay as they were.
		if (errorMsg!=null) {
			pvrTaskOperationFail();
			showSimpleDialog(errorMsg.getErrorMessage());
		}
	}

	/**
	 * Treats both null and the sentinel "-1" as having no program id.
	 */
	private static boolean isProgramIdEmpty(PvrTask pvrTask) {
		if (pvrTask.getProgramId() == null
				|| "-1".equals(pvrTask.getProgramId())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True only when the task carries a real periodic task id (neither null nor "-1"), which marks
	 * it as part of a series rather than a single recording.
	 */
	private static boolean isPeriodPVRTaskIdNoEmpty(PvrTask pvrTask) {
		String periodId = pvrTask.getPeriodPVRTaskId();
		if (periodId != null
				&& !"-1".equals(periodId)) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * PVR Task Deleted Success
	 */
	@Override
	public void onPvrUpdatedDeleteSuccess(String action, PvrTask pvrtask) {
		// Series tasks get no reload and no dialog here. A null or single task reloads, then the
		// action picks the message; an action other than UPDATE or DELETE reloads with no dialog.
		if (pvrtask != null && isPeriodPVRTaskIdNoEmpty(pvrtask)) {
			
		} else {
			afreshDate();
			if ("UPDATE".equals(action)) {
				showSimpleDialog(R.string.stop_recording_successfully);
			} else if ("DELETE".equals(action)) {
				showSimpleDialog(R.string.delete_recording_successfully);
			}
		}
	}

	/*
	 * PVR Task Deleted Failed
	 */
	@Override
	public void onPvrUpdatedDeleteFailed(String action, PvrTask pvrtask,
			ErrorStringNode errorInfo, BaseActionResponse response) {
		// Same series split as the success path. For single tasks the failure hook runs before the
		// dialog, and errorInfo must be non-null because its message is read directly.
		if (pvrtask != null && isPeriodPVRTaskIdNoEmpty(pvrtask)) {
			
			} else {
			pvrTaskOperationFail();
			showSimpleDialog(errorInfo.getErrorMessage());
		}
	}

	/*
	 * PVR Task Add Success
	 * 
	 * @see com.huawei.ott.controller.npvr.NpvrCallbackInterface#onPvrAddSuccess
	 * ()
	 */
	@Override
	public void onPvrAddSuccess() {
		afreshDate();
		showSimpleDialog(R.string.add_recording_successfully);
	}

	/**
	 * reload Data
	 */
	public abstract void afreshDate();

	/**
	 * pvrTask Operation Fail
	 */
	public abstract void pvrTaskOperationFail();

	/*
	 * Period PVR Add, Delete, Stop Success Callback
	 * 
	 * @see com.huawei.ott.controller.npvr.NpvrCallbackInterface#
	 * onPeriodPVRSuccess(java.lang.String,
	 * com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse)
	 */
	@Override
	public void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response) {
		// The reload runs for every action and comes before the dialog; an unrecognized action
		// reloads silently.
		afreshDate();
		if ("ADD".equals(action)) {
			showSimpleDialog(R.string.add_recording_successfully);
		} else if ("DELETE".equals(action)) {
			showSimpleDialog(R.string.delete_recording_successfully);
		} else if ("UPDATE".equals(action)) {
			showSimpleDialog(R.string.stop_recording_successfully);
		}
	}

	/*
	 * Period PVR Add, Delete, Stop Fail Callback
	 * 
	 * @see com.huawei.ott.controller.npvr.NpvrCallbackInterface#onPeriodPVRFail
	 * (java.lang.String, com.huawei.ott.controller.errorcode.ErrorStringNode,
	 * com.huawei.ott.model.mem.response.BaseActionResponse)
	 */
	@Override
	public void onPeriodPVRFail(String action, ErrorStringNode errorNode,
			BaseActionResponse response) {
		// Only the error is shown: no reload and no failure hook run here, and errorNode must be
		// non-null.
		showSimpleDialog(errorNode.getErrorMessage());

	}

	/**
	 * Both overloads build the same titled dialog with one OK button; this one takes a string
	 * resource id and the other takes ready text.
	 */
	private void showSimpleDialog(int resId) {
		DebugLog.info(TAG, "showSimpleDialog 1 mContext=" + mContext);
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setTitle(R.string.message);
		builder.setMessage(resId);
		builder.setPositiveButton(R.string.Ok, null);
		builder.create().show();
	}

	private void showSimpleDialog(String msg) {
		DebugLog.info(TAG, "showSimpleDialog 2 mContext=" + mContext);
		CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
		builder.setTitle(R.string.message);
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.Ok, null);
		builder.create().show();
	}

	@Override
	public void onPeriodSubPVRFail(String action, ErrorStringNode errorMSg) {

	}

	@Override
	public void onPeriodSubPVRSuccess(String action) {

	}

	/**
	 * query FreeSpace Success
	 */
	@Override
	public void onLoadSpaceSuccess(MyRecordsInfo rec) {

	}

	/**
	 * exception printing log
	 * 
	 * @param code
	 *            code
	 */
	@Override
	public void onException(int code) {
		// Maps the numeric code to text through RecordUtil and only logs it; nothing is shown to
		// the user.
		String msg = RecordUtil.getException(mContext, code);
		DebugLog.info(TAG, "onException=" + code + " errorMsg=" + msg);
	}

	/**
	 * The query basic information of each time the log extraction
	 * 
	 * @param mPvrTask
	 *            pvr task
	 * @param mPlayBill
	 *            playbill
	 */
	public void log(PvrTask mPvrTask, PlayBill mPlayBill) {
		// Logs NTP time, the playbill window, the task, UTC time and the zone id together so the
		// clocks involved can be compared in one place.
		SimpleDateFormat sdf = DateCalendarUtils.getSimpleFormat("yyyy-MM-dd HH:mm:ss");
		DebugLog.info(TAG, "NtpTimeService NtpTime="
				+ sdf.format(new Date(NtpTimeService.queryNtpTime())));
		if (mPlayBill != null) {
			DebugLog.info(TAG, "PlayBill startTime=" + mPlayBill.getStartTime()
					+ " endTime=" + mPlayBill.getEndTime());
		}
		if (mPvrTask != null) {
			DebugLog.info(TAG, "mPvrTask=" + mPvrTask.toString());
		}
		DebugLog.info(TAG, "NtpTimeService UTCTime="
				+ sdf.format(new Date(NtpTimeService.getUTCTime())));
		DebugLog.info(TAG, "NtpTimeService TimeZoneID="
				+ DateCalendarUtils.getTimeZone());
	}

}
