package com.huawei.ott.controller.npvr;

import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.response.BaseActionResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.model.mem.response.QuerySubPVRResponse;

import java.util.List;

/**
 * Results of the npvr controller operations. Single tasks, periodic tasks and periodic sub-tasks
 * each get their own success and failure methods.
 */
public interface NpvrCallbackInterface {

	/**
	 * Values passed as the action argument. RecordableInfo builds every add request with ADD.
	 */
	public static final String UPDATE = "UPDATE";
	public static final String ADD = "ADD";
	public static final String DELETE = "DELETE";

	/**
	 * Codes passed to onException. They run from 0x100 to 0x108: PVR for single tasks, PER for
	 * periodic tasks.
	 */
	public static final int PVR_ADD_EXCEPTION = 0x100;
	public static final int PVR_DELETE_EXCEPTION = 0x101;
	public static final int PVR_UPDATE_EXCEPTION = 0x102;
	public static final int PER_ADD_EXCEPTION = 0x103;
	public static final int PER_DELETE_EXCEPTION = 0x104;
	public static final int PER_UPDATE_EXCEPTION = 0x105;
	/**
	 * PERSUB codes cover sub-tasks of a periodic task; only sub-tasks have a query code.
	 */
	public static final int PERSUB_DELETE_EXCEPTION = 0x106;
	public static final int PERSUB_UPDATE_EXCEPTION = 0x107;
	public static final int PERSUB_QUERY_EXCEPTION = 0x108;

	/**
	 *
	 * @param myrecordsInfo
	 *            myrecords info
	 */
	void onSuccessLoadRecords(MyRecordsInfo myrecordsInfo, boolean isvod);

	/**
	 *
	 * @param pvrResponse
	 *            pvr period info
	 */
	void onSuccessLoadSubPvR(QuerySubPVRResponse pvrResponse);

	/**
	 *
	 * @param myrecordsInfo
	 *            myrecords info
	 */
	void onSuccessLoadRecordsByStatus(MyRecordsInfo myrecordsInfo);

	/**
	 *
	 * @param myrecordsInfo
	 *            my start load data
	 */
	void onLoadSpaceSuccess(MyRecordsInfo myrecordsInfo);

	/**
	 * Carries no task or response, unlike the update and delete success method.
	 */
	void onPvrAddSuccess();

	/**
	 *
	 * @param e
	 *            add pvr exception error
	 * @param desc
	 */
	void onPvrAddedFailed(ErrorStringNode e, BaseActionResponse desc);

	/**
	 *
	 * @param e
	 *            update or delete pvr exception error
	 * @param desc
	 */
	void onPvrUpdatedDeleteFailed(String action, PvrTask pvrTask,
			ErrorStringNode e, BaseActionResponse desc);

	/**
	 *
	 * @param action
	 *            update or delete pvrTask success
	 * @param task
	 *            pvrTask
	 */
	void onPvrUpdatedDeleteSuccess(String action, PvrTask task);

	/**
	 *
	 * @param e
	 *            update or delete periodTask fail error
	 * @param desc
	 */
	void onPeriodPVRFail(String action, ErrorStringNode e,
			BaseActionResponse desc);

	/**
	 *
	 * @param e
	 *            update or delete periodTask fail error
	 * @param periodPvrResponse
	 * @param periodPvrTask
	 */
	void onPeriodPVRFail(String action, ErrorStringNode e,
			BaseActionResponse periodPvrResponse, PeriodPvrTask periodPvrTask);

	/**
	 *
	 * @param action
	 *            update or delete periodTask success
	 */
	void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response);

	/**
	 *
	 * @param action
	 *            update or delete periodTask success
	 */
	void onPeriodPVRSuccess(String action, PeriodPVRMgmtResponse response,
			PeriodPvrTask periodPvrTask);

	/**
	 *
	 * @param e
	 *            update periodSubTask fail error
	 */
	void onPeriodSubPVRFail(String action, ErrorStringNode e);

	/**
	 *
	 * @param action
	 *            update periodSubTask success
	 */
	void onPeriodSubPVRSuccess(String action);

	/**
	 *
	 * @param exception
	 *            custom exception
	 */
	void onException(int exception);

	/**
	 *
	 * @param exception
	 *            query playbill exception
	 */
	void onQueryPlayException(int exception);
	
	/**
	 * success one channel in Appointment list
	 * */
	void onQueryPlaybillListSuccess(List<PlayBill> playBillList);
}
