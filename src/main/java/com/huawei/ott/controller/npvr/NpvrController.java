/*
 * Runs network PVR recording operations. Each public operation wraps one or more MemService calls
 * in a BaseAsyncTask, registers it, and reports the outcome through the callback given to the
 * constructor. Space figures, the record-length strategy and the task lists are loaded into the
 * static MyRecordsInfo that every instance shares. The lookup methods read that object
 * synchronously, so they return null until a load or a cache restore has filled it. Period
 * recordings are handled in a chain: their sub-tasks are queried and then ended or deleted, and
 * senPeriodRequestAction then sends UPDATE or DELETE for the period task itself.
 */
package com.huawei.ott.controller.npvr;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.PeriodPvrTask;
import com.huawei.ott.model.mem.node.PvrList;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.request.AddPVRRequest;
import com.huawei.ott.model.mem.request.DeletePVRRequest;
import com.huawei.ott.model.mem.request.DeleteSubPVRRequest;
import com.huawei.ott.model.mem.request.PeriodPVRMgmtRequest;
import com.huawei.ott.model.mem.request.PlayBillListRequest;
import com.huawei.ott.model.mem.request.QueryPVRRequest;
import com.huawei.ott.model.mem.request.QueryPVRSpaceRequest;
import com.huawei.ott.model.mem.request.QueryPeriodPVRRequest;
import com.huawei.ott.model.mem.request.QuerySubPVRRequest;
import com.huawei.ott.model.mem.request.UpdatePVRRequest;
import com.huawei.ott.model.mem.response.AddPVRResponse;
import com.huawei.ott.model.mem.response.DeletePVRResponse;
import com.huawei.ott.model.mem.response.DeleteSubPVRResponse;
import com.huawei.ott.model.mem.response.PeriodPVRMgmtResponse;
import com.huawei.ott.model.mem.response.PlayBillListResponse;
import com.huawei.ott.model.mem.response.QueryPVRSpaceResponse;
import com.huawei.ott.model.mem.response.QueryPVRStrategyResponse;
import com.huawei.ott.model.mem.response.QuerySubPVRResponse;
import com.huawei.ott.model.mem.response.UpdatePVRResponse;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class NpvrController extends BaseController implements NpvrControllerInterface {

	private static final String TAG = "NpvrController";

	/**
	 * Sent as the pvrType of task queries and as the type of the period-task query.
	 */
	private static final int LIVE_TYPE = 2;

	/**
	 * Compared against the status argument of loadMyRecordsInfoByStatus to choose which state list
	 * to request.
	 */
	public static final String RECORDED_TYPE = "RECORDED";

	/**
	 * Static, so all controllers share it. The load tasks overwrite its fields in the background,
	 * and loadMyRecordsInfoFromCache may swap it for the cached instance.
	 */
	public static MyRecordsInfo myRecordsInfo = new MyRecordsInfo();

	/**
	 * Static and not final, so any change to it affects every instance; both task-list queries
	 * send it as the request type.
	 */
	private static int PVR_TYPE = 0;

	private Context context = null;

	private MemService service = null;

	/**
	 * Error code that addPVRTask checks for before it falls back to a playbill query instead of
	 * reporting the failure.
	 */
	private static final long PROGRAM_NOT_SUPPORT_NPVR = 85983305L;

	private NpvrCallbackInterface callbackInterface = null;

	/**
	 * Every callback use in this class checks callbackInterface for null first, so with a null
	 * callback the requests still run but their results are dropped.
	 */
	public NpvrController(Context context,
			NpvrCallbackInterface callbackInterface) {
		this.context = context;
		this.service = MemService.getInstance();
		this.callbackInterface = callbackInterface;
	}

	/** 加载录制空间、录制策略及录制任务列表，并写入缓存 */
	@Override
	public int loadMyRecordsInfo() {
		BaseAsyncTask<MyRecordsInfo> loadRecordsTask = new BaseAsyncTask<MyRecordsInfo>(
				context) {

			// Runs on the background side and calls the six loaders one after another, so each
			// server round-trip waits for the previous one; a failure in any of them ends up in
			// handleOnException. The filled shared object is then stored under the cache key
			// "loadMyRecordsInfo", which loadMyRecordsInfoFromCache reads.
			@Override
			public MyRecordsInfo call() {
				myRecordsInfo.setPvrSpace(loadPvrSpace());
				myRecordsInfo.setUsedPvrSpace(loadUsedSpace());
				myRecordsInfo.setAllPvrSpace(loadAllPvrSpace());
				myRecordsInfo.setAbsolutLength(queryPVRStrategy());
				myRecordsInfo.setPvrTaskList(loadPvrTaskList());
				myRecordsInfo.setPeriodPvrTaskList(loadPeriodPvrTasklist());

				MemCacheData.getInstance().setAttribute(
						"loadMyRecordsInfo", myRecordsInfo);

				return myRecordsInfo;
			}

			// The true flag marks this as a fresh server load; the cache path passes false.
			protected void onSuccess(MyRecordsInfo res) {

				DebugLog.info(TAG,
						"NPVR loadMyRecordsInfo onSuccess-----res=" + res);

				if (res != null) {
					if (callbackInterface != null) {
						callbackInterface.onSuccessLoadRecords(res, true);
					}
				}
			}

			// Every loading failure is reported as code 0, so the callback cannot tell which of
			// the six queries failed.
			protected void handleOnException(Exception e) {
				if (callbackInterface != null) {
					callbackInterface
							.onException(0);
				}

				DebugLog.info(TAG,
						"NPVR loadMyRecordsInfo handleOnException Exception="
								+ e);
			}
		};

		loadRecordsTask.execute();
		return registeTask(loadRecordsTask);

	}

	@Override
	public int loadMyRecordsInfoByStatus(final String type,
			final boolean isPVRSpaceLoaded) {
		BaseAsyncTask<MyRecordsInfo> loadRecordsTask = new BaseAsyncTask<MyRecordsInfo>(
				context) {

			// When isPVRSpaceLoaded is true, the space and strategy figures already in the shared
			// object are kept and only the status-filtered list is fetched. Unlike
			// loadMyRecordsInfo, the result is not written to the cache.
			@Override
			public MyRecordsInfo call() {

				if (!isPVRSpaceLoaded) {
					myRecordsInfo.setPvrSpace(loadPvrSpace());
					myRecordsInfo.setUsedPvrSpace(loadUsedSpace());
					myRecordsInfo.setAllPvrSpace(loadAllPvrSpace());
					myRecordsInfo.setAbsolutLength(queryPVRStrategy());
				}

				myRecordsInfo.setPvrList(loadPvrTaskListByStatus(type));
				return myRecordsInfo;
			}

			protected void onSuccess(MyRecordsInfo res) {

				DebugLog.info(TAG,
						"NPVR loadMyRecordsInfoByStatus onSuccess-----res="
								+ res);

				if (res != null) {
					if (callbackInterface != null) {
						callbackInterface.onSuccessLoadRecordsByStatus(res);
					}
				}
			}

			protected void handleOnException(Exception e) {
				if (callbackInterface != null) {
					callbackInterface
							.onException(0);
				}

				DebugLog.info(
						TAG,
						"NPVR loadMyRecordsInfoByStatus handleOnException Exception="
								+ e);
			}
		};

		loadRecordsTask.execute();
		return registeTask(loadRecordsTask);
	}

	// 加载已用空间
	private PvrSpace loadUsedSpace() {
		// Request type 1. Guests get null rather than a zero space.
		PvrSpace space = null;
		if (!SessionService.getInstance().getSession().isGuestUser()) {
			QueryPVRSpaceRequest request = new QueryPVRSpaceRequest();
			request.setType(1);
			QueryPVRSpaceResponse response = service
					.queryPVRSpace(request);
			Integer pvrspace = response.getSpace();
			// A negative figure from the server is clamped to zero, so -5 is stored as 0.
			if (pvrspace < 0)
				pvrspace = 0;
			space = new PvrSpace(pvrspace);
		}
		return space;
	}

	// npvr总空间
	private PvrSpace loadPvrSpace() {
		PvrSpace space = null;
		if (!SessionService.getInstance().getSession().isGuestUser()) {
			QueryPVRSpaceRequest request = new QueryPVRSpaceRequest();
			// Request type 2, with the same guest and clamping rules as loadUsedSpace.
			request.setType(2);
			QueryPVRSpaceResponse response = service
					.queryPVRSpace(request);

			Integer pvrspace = response.getSpace();
			if (pvrspace < 0)
				pvrspace = 0;
			space = new PvrSpace(pvrspace);
		}
		return space;
	}

	// ngod与pvr总空间
	private PvrSpace loadAllPvrSpace() {
		PvrSpace space = null;
		if (!SessionService.getInstance().getSession().isGuestUser()) {
			QueryPVRSpaceRequest request = new QueryPVRSpaceRequest();
			// Request type 0. Unlike the other two space loaders, this one does not clamp negative
			// values.
			request.setType(0);
			QueryPVRSpaceResponse response = service
					.queryPVRSpace(request);
			space = new PvrSpace(response.getSpace());
		}
		return space;
	}

	// 录制时间长度
	private int queryPVRStrategy() {

		// Default of 240. The server value is used only when recordMode is 2 and recordLengthMode
		// is 1; any other combination keeps 240. This query runs for guests as well.
		int absolutLength = 240;

		QueryPVRStrategyResponse response = service
				.queryPVRStrategy();
		if (response.getRecordMode() == 2) {
			if (response.getRecordLengthMode() == 1) {
				absolutLength = response.getAbsolutLength();
			}
		}

		return absolutLength;
	}

	// 加载录制任务列表(Single)
	private List<PvrTask> loadPvrTaskList() {
		List<PvrTask> list = null;
		if (!SessionService.getInstance().getSession().isGuestUser()) {
			QueryPVRRequest request = new QueryPVRRequest();
			request.setType(PVR_TYPE);
			// The query asks from offset 0 with a count of -1. The same paging is used for every
			// list request in this class.
			request.setCount(-1);
			request.setOffset(0);
			request.setPvrType(LIVE_TYPE);
			list = service.queryPVR(request).getPvrList().getPvrTaskList();
		}
		return list;
	}

	// 根据录制状态加载录制任务列表(Single)
	private PvrList loadPvrTaskListByStatus(final String type) {
		PvrList list = null;
		if (!SessionService.getInstance().getSession().isGuestUser()) {
			QueryPVRRequest request = new QueryPVRRequest();
			request.setType(PVR_TYPE);
			request.setCount(-1);
			request.setOffset(0);
			request.setPvrType(LIVE_TYPE);
			request.setExpandSubTask(0);
			request.setIsReturnSeriesTask(0);
			// A type of RECORDED requests the states "0,2"; any other value, including an unknown
			// string, requests "-1,1". The type must not be null, because equals is called on it.
			request.setStateList(type.equals(NpvrController.RECORDED_TYPE) ? "0,2"
					: "-1,1");
			list = service.queryPVR(request).getPvrList();
		}
		return list;
	}

	private List<PeriodPvrTask> loadPeriodPvrTasklist() {
		List<PeriodPvrTask> list = null;
		if (!SessionService.getInstance().getSession().isGuestUser()) {
			QueryPeriodPVRRequest request = new QueryPeriodPVRRequest();
			request.setType(LIVE_TYPE);
			list = service.queryPeriodPVR(request).getTaskList();
		}
		return list;
	}

	@Override
	public PvrTask getPvrTask(String playbillID) {
		// Looks up a single (non-period) task in the cached list. A task qualifies when its
		// program id equals playbillID and its period id is empty or "-1".
		PvrTask pvrTask = null;

		List<PvrTask> list = myRecordsInfo.getPvrTaskList();
		if (list == null || list.isEmpty())
			return null;
		final int size = list.size();
		// The list is scanned from the end, so the last matching entry wins. For example, with
		// tasks [X (program 5, period ""), Y (program 5, period "7"), Z (program 5, period "-1")],
		// the lookup for 5 returns Z, and Y is never a candidate.
		for (int i = size - 1; i >= 0; i--) {
			PvrTask task = list.get(i);
			if (task == null) {
				continue;
			}
			if (task.getProgramId() != null && task.getProgramId().equals(playbillID)
					&& (TextUtils.isEmpty(task.getPeriodPVRTaskId()) || "-1".equals(task.getPeriodPVRTaskId()))) {
				pvrTask = task;
				break;
			}
		}
		return pvrTask;
	}

	@Override
	public PvrTask getDurationalPvrTask(String channelID) {
		PvrTask dpvrTask = null;

		// Returns the last task of the channel whose program id is "-1", in cached list order, or
		// null when there is none.
		List<PvrTask> dpvrTasks = getChannelDurationalTasks(channelID);
		if (dpvrTasks == null || dpvrTasks.isEmpty())
			return null;
		final int size = dpvrTasks.size();
		if (size > 0)
			dpvrTask = dpvrTasks.get(size - 1);

		return dpvrTask;
	}

	@Override
	public PeriodPvrTask getPeriodPvrTask(String playbillID, String seriesType) {
		// Finds the period task behind the cached single task for this program. Both the task list
		// and the series-filtered period list must be non-empty, otherwise the result is null. A
		// task with a null period id is skipped.
		PeriodPvrTask mPeriodPvrTask = null;

		List<PvrTask> pvrTasks = myRecordsInfo.getPvrTaskList();
		List<PeriodPvrTask> periodPvrTasks = getPeriodPvrTaskSeriesType(seriesType);
		if (pvrTasks == null || pvrTasks.isEmpty())
			return null;

		if (periodPvrTasks == null || periodPvrTasks.isEmpty())
			return null;
		for (PvrTask pvrTask : pvrTasks) {
			String periodPvrTaskId = pvrTask.getPeriodPVRTaskId();
			if (playbillID.equals(pvrTask.getProgramId())
					&& periodPvrTaskId != null) {
				for (PeriodPvrTask periodtask : periodPvrTasks) {
					// Matches when the task's period id equals the period task's id, as in
					// getRepeatedPeriodPvrTask. The loop
					// does not stop at the first match, so the last one wins.
					if (periodPvrTaskId.equals(periodtask
							.getPeriodPVRTaskId())) {
						mPeriodPvrTask = periodtask;
						DebugLog.info(TAG,
								"NPVR getPeriodPvrTask periodPvrTaskId="
										+ periodPvrTaskId + "seriesType="
										+ seriesType);
					}
				}
			}
		}

		return mPeriodPvrTask;
	}

	/**
	 * A period task is kept when its series type occurs as a substring of seriesType. For example,
	 * "1,2" keeps tasks of series type "1" and of "2". The result is null when the cache has no
	 * period tasks, and it is an empty list when nothing matches; both callers treat these two
	 * cases alike.
	 */
	private List<PeriodPvrTask> getPeriodPvrTaskSeriesType(String seriesType) {
		List<PeriodPvrTask> mPeriodPvrTasks = null;
		List<PeriodPvrTask> periodPvrTasks = myRecordsInfo
				.getPeriodPvrTaskList();
		if (periodPvrTasks == null || periodPvrTasks.isEmpty())
			return null;

		mPeriodPvrTasks = new ArrayList<PeriodPvrTask>();
		for (PeriodPvrTask periodtask : periodPvrTasks) {
			if (seriesType.contains(periodtask.getSeriesType())) {
				DebugLog.info(TAG,
						"NPVR getPeriodPvrTaskSeriesType taskId="
								+ periodtask.getPeriodPVRTaskId()
								+ "seriesType=" + seriesType);
				mPeriodPvrTasks.add(periodtask);
			}
		}

		return mPeriodPvrTasks;
	}

	@Override
	public PeriodPvrTask getRepeatedPeriodPvrTask(String channelID,
			String seriesType) {
		// Like getPeriodPvrTask, but the candidates are the channel's tasks with program id "-1"
		// instead of one program's tasks. The last match across both loops is returned.
		PeriodPvrTask mPeriodPvrTask = null;

		List<PvrTask> pvrTasks = getChannelDurationalTasks(channelID);
		List<PeriodPvrTask> periodPvrTasks = getPeriodPvrTaskSeriesType(seriesType);
		if (pvrTasks == null || pvrTasks.isEmpty())
			return null;
		if (periodPvrTasks == null || periodPvrTasks.isEmpty())
			return null;
		for (PvrTask pvrTask : pvrTasks) {
			String periodPvrTaskId = pvrTask.getPeriodPVRTaskId();
			if (periodPvrTaskId != null) {
				for (PeriodPvrTask periodtask : periodPvrTasks) {
					if (periodtask.getPeriodPVRTaskId().equals(
							periodPvrTaskId)) {
						mPeriodPvrTask = periodtask;
						DebugLog.info(TAG,
								"NPVR getRepeatedPeriodPvrTask periodPvrTaskId="
										+ periodPvrTaskId + "seriesType="
										+ seriesType);
					}
				}
			}
		}

		return mPeriodPvrTask;
	}

	/**
	 * Collects the tasks with program id "-1" for the channel, keeping cache order. The result is
	 * null only when the cache list is null or empty; otherwise it may be empty.
	 */
	private List<PvrTask> getChannelDurationalTasks(String channelID) {
		List<PvrTask> tempPvrTasks = null;
		List<PvrTask> pvrTasks = myRecordsInfo.getPvrTaskList();
		if (pvrTasks == null || pvrTasks.isEmpty())
			return null;

		tempPvrTasks = new ArrayList<PvrTask>();
		for (PvrTask task : pvrTasks) {
			// Calls equals on each task's program id and channel id, so every cached task must
			// have both set.
			if (task.getProgramId().equals("-1")) {
				if (task.getPvrChannelId().equals(channelID))
					tempPvrTasks.add(task);
			}
		}
		return tempPvrTasks;
	}

	/** 添加录制任务 **/
	@Override
	public int addPVRTask(final AddPVRRequest request, final String channelId) {
		BaseAsyncTask<AddPVRResponse> task = new BaseAsyncTask<AddPVRResponse>(
				context) {
			// Set on the background side in call() and read later in onSuccess. It stays null when
			// the add succeeds.
			ErrorStringNode errorNode = null;

			@Override
			public AddPVRResponse call() {
				AddPVRResponse addPVRResponse = service.addPVR(request);
				if (!addPVRResponse.isSuccess()) {
					errorNode = ErrorCode.findError(addPVRResponse);
				}
				return addPVRResponse;
			}

			protected void onSuccess(AddPVRResponse addPVRResponse) {
				DebugLog.info(TAG, "NPVR onSuccess = ");
				if (callbackInterface != null) {
					if (addPVRResponse != null && addPVRResponse.isSuccess()) {
						callbackInterface.onPvrAddSuccess();
					} else {
						DebugLog.info(TAG,
								"NPVR onSuccess  onPvrAddedFailed");

						// If the server rejects a request with program id "-1" using this specific
						// code, no failure is reported. Instead the channel's playbill for the
						// request's begin–end window is queried with type 2, and the caller hears
						// back through onQueryPlaybillListSuccess or onQueryPlayException.
						if (errorNode.getErrorCode() == PROGRAM_NOT_SUPPORT_NPVR
								&& request.getProgramId().equals("-1")) {
							queryPlaybillList(channelId, request.getBeginTime(),
									request.getEndTime(),
									2);
						} else {
							callbackInterface.onPvrAddedFailed(errorNode, addPVRResponse);
						}
					}
				}
			}

			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR addPVRTask handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(256);
				}
			}

		};
		task.execute();
		return registeTask(task);
	}

	/** 更新单个录制任务，将结束时间设为当前UTC时间 **/
	@Override
	public int updatePVRTask(final PvrTask pvrTask) {
		BaseAsyncTask<UpdatePVRResponse> task = new BaseAsyncTask<UpdatePVRResponse>(
				context) {
			ErrorStringNode errorNode = null;

			@Override
			public UpdatePVRResponse call() {
				// The new end time is the current NTP-based UTC time, formatted as a 14-digit
				// yyyyMMddHHmmss string, so the recording is cut off at the moment of the request.
				final String endTime = DateCalendarUtils.getFormatString("yyyyMMddHHmmss", NtpTimeService.getUTCTime());
				DebugLog.info(TAG,
						"NPVR updatePVRTask endTime UTC1 ="
								+ endTime);
				final UpdatePVRRequest request = new UpdatePVRRequest(pvrTask.getPvrId(),endTime);
				UpdatePVRResponse updatepvrResponse = service.updatePVR(request);
				// The caller's PvrTask object is updated in place, and only when the server
				// accepts the change; on failure it keeps its old end time.
				if (updatepvrResponse.isSuccess()) {
					pvrTask.setEndTime(endTime);
				} else {
					errorNode = ErrorCode.findError(updatepvrResponse);
				}
				return updatepvrResponse;
			}

			protected void onSuccess(UpdatePVRResponse response) {
				if (callbackInterface != null) {
					if (response != null
							&& response.isSuccess()) {
						// "UPDATE" and "DELETE" share the same callback pair, and this label tells
						// them apart.
						callbackInterface.onPvrUpdatedDeleteSuccess(
								"UPDATE", pvrTask);
					} else {
						callbackInterface.onPvrUpdatedDeleteFailed(
								"UPDATE", pvrTask,
								errorNode, response);
					}
				}

			}

			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR updatePVRTask handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(258);
				}
			}
		};

		task.execute();
		return registeTask(task);
	}

	@Override
	public int deletePVRTask(final PvrTask pvrTask) {
		BaseAsyncTask<DeletePVRResponse> deleteNpvrTask = new BaseAsyncTask<DeletePVRResponse>(
				context) {

			private ErrorStringNode errorNode = null;

			@Override
			public DeletePVRResponse call() {
				final DeletePVRRequest request = new DeletePVRRequest();
				// Only the pvr id is sent. The shared MyRecordsInfo is not changed here, so its
				// lists still contain the task until the next load.
				request.setPvrId(pvrTask.getPvrId());
				DeletePVRResponse deletePVRResponse = service
						.deletePVR(request);
				if (!deletePVRResponse.isSuccess()) {
					errorNode = ErrorCode.findError(deletePVRResponse);
				}
				return deletePVRResponse;
			}

			protected void onSuccess(DeletePVRResponse response) {
				if (callbackInterface != null) {
					if (response != null
							&& response.isSuccess()) {
						callbackInterface.onPvrUpdatedDeleteSuccess(
								"DELETE", pvrTask);
					} else {
						callbackInterface.onPvrUpdatedDeleteFailed(
								"DELETE", pvrTask,
								errorNode, response);
					}
				}
			}

			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR deletePVRTask handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(257);
				}
			}

		};
		deleteNpvrTask.execute();
		return registeTask(deleteNpvrTask);
	}

	/** 添加周期录制任务 */
	@Override
	public int addPeriodPvrManagementTask(final PeriodPVRMgmtRequest request) {
		// The request is sent as given. The callback is labelled "ADD" whatever action the request
		// carries.
		BaseAsyncTask<PeriodPVRMgmtResponse> taskm = new BaseAsyncTask<PeriodPVRMgmtResponse>(
				context) {
			ErrorStringNode errorNode = null;

			@Override
			public PeriodPVRMgmtResponse call() {
				PeriodPVRMgmtResponse periodPVRMgmtResponse = service
						.managePeriodPVR(request);
				if (!periodPVRMgmtResponse.isSuccess()) {
					errorNode = ErrorCode.findError(periodPVRMgmtResponse);
				}
				return periodPVRMgmtResponse;
			}

			protected void onSuccess(PeriodPVRMgmtResponse response) {

				if (callbackInterface != null) {
					if (response != null
							&& response.isSuccess()) {
						callbackInterface.onPeriodPVRSuccess(
								"ADD", response);
					} else {
						callbackInterface.onPeriodPVRFail(
								"ADD", errorNode,
								response);
					}
				}
			}

			protected void handleOnException(Exception e) {
				DebugLog.info(
						TAG,
						"NPVR addPeriodPvrManagementTask handleOnException e="
								+ e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(259);
				}
			}

		};

		taskm.execute();
		return registeTask(taskm);
	}

	@Override
	public int updatePeriodPVRTask(final PeriodPvrTask task) {
		// First queries the period task's sub-tasks. Each sub-task whose status is 1 is passed to
		// updatePVRTask, which ends it now and reports through its own UPDATE callback. Then
		// UPDATE is sent for the period task.
		BaseAsyncTask<QuerySubPVRResponse> queryPeriodNpvrTask = new BaseAsyncTask<QuerySubPVRResponse>(
				context) {

			private ErrorStringNode errorNode = null;

			@Override
			public QuerySubPVRResponse call() {
				QuerySubPVRRequest request = new QuerySubPVRRequest();
				request.setPeriodPVRId(task.getPeriodPVRTaskId());
				request.setCount(-1);
				request.setOffset(0);
				QuerySubPVRResponse periodresponse = service
						.querySubPVR(request);
				if (!periodresponse.isSuccess()) {
					errorNode = ErrorCode.findError(periodresponse);
				}
				return periodresponse;
			}

			@Override
			protected void onSuccess(QuerySubPVRResponse response) {
				if (response != null
						&& response.isSuccess()) {
					List<PvrTask> pvrlist = response.getPvrList();
					for (PvrTask temptask : pvrlist) {
						if (temptask.getStatus() == 1) {
							updatePVRTask(temptask);
						}

					}
					// The period UPDATE is sent whether or not the sub-task query succeeded; a
					// failed query only means that no sub-task is ended first.
					senPeriodRequestAction(task, "UPDATE");
				} else {
					senPeriodRequestAction(task, "UPDATE");
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR updatePeriodPVRTask handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(258);
				}

			}

		};
		queryPeriodNpvrTask.execute();
		return registeTask(queryPeriodNpvrTask);
	}

	@Override
	public int deletePeriodPVRTask(final PeriodPvrTask task) {
		// A period delete always starts with a sub-task query, so the periodic task is removed
		// only after its sub-tasks are handled.
		return querySubPVRTask(task);
	}

	/** 查询子录制任务列表，有子任务时先删除子任务，再删除周期任务 */
	private int querySubPVRTask(final PeriodPvrTask task) {
		BaseAsyncTask<QuerySubPVRResponse> queryPeriodNpvrTask = new BaseAsyncTask<QuerySubPVRResponse>(
				context) {

			@Override
			public QuerySubPVRResponse call() {
				QuerySubPVRRequest request = new QuerySubPVRRequest();
				request.setPeriodPVRId(task.getPeriodPVRTaskId());
				request.setCount(-1);
				request.setOffset(0);
				return service.querySubPVR(request);
			}

			@Override
			protected void onSuccess(QuerySubPVRResponse response) {
				if (response != null
						&& response.isSuccess()) {
					List<PvrTask> pvrlist = response.getPvrList();
					// When sub-tasks exist, they are deleted first with no status filter, and that
					// task then deletes the period task. When there are none, or the query fails,
					// the period task is deleted at once.
					if (!pvrlist.isEmpty()) {
						DeleteSubPVRTask(task, null);
					} else {
						senPeriodRequestAction(task,
								"DELETE");
					}
				} else {
					senPeriodRequestAction(task, "DELETE");
				}

			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR querySubPVRTask handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(264);
				}

			}

		};
		queryPeriodNpvrTask.execute();
		return registeTask(queryPeriodNpvrTask);

	}

	/** 删除子录制任务，成功后删除周期任务 */
	private int DeleteSubPVRTask(final PeriodPvrTask task, final String status) {
		BaseAsyncTask<Boolean> deletePeriodNpvrTask = new BaseAsyncTask<Boolean>(
				context) {

			private ErrorStringNode errorNode = null;

			@Override
			public Boolean call() {
				DeleteSubPVRRequest request = new DeleteSubPVRRequest(
						task.getPeriodPVRTaskId());
				if (!TextUtils.isEmpty(status))
					request.setStatus(status);
				DeleteSubPVRResponse response = service
						.deleteSubPVR(request);
				if (!response.isSuccess()) {
					errorNode = ErrorCode.findError(response);
					return false;
				} else {
					// The period DELETE is scheduled from the background call() only after the
					// sub-task deletion succeeds. The true result just means it was scheduled, so
					// the outcome of the period delete arrives separately through the onPeriodPVR
					// callbacks.
					senPeriodRequestAction(task, "DELETE");
					return true;
				}

			}

			@Override
			protected void onSuccess(Boolean response) {
				if (callbackInterface != null) {
					if (response) {
						callbackInterface
								.onPeriodSubPVRSuccess("DELETE");
					} else {
						callbackInterface.onPeriodSubPVRFail(
								"DELETE", errorNode);
					}
				}

			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR DeleteSubPVRTask handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(262);
				}

			}

		};

		deletePeriodNpvrTask.execute();
		return registeTask(deletePeriodNpvrTask);
	}

	/**
	 * Sends the given action ("UPDATE" or "DELETE") for the period task. The task id from
	 * registeTask is discarded, so callers get no handle to this step.
	 */
	private void senPeriodRequestAction(final PeriodPvrTask task,
			final String action) {
		BaseAsyncTask<PeriodPVRMgmtResponse> taskm = new BaseAsyncTask<PeriodPVRMgmtResponse>(
				context) {
			ErrorStringNode errorNode = null;

			@Override
			public PeriodPVRMgmtResponse call() {
				PeriodPVRMgmtRequest request = new PeriodPVRMgmtRequest();
				request.setAction(action);
				request.setPeriodPvrTask(task);
				PeriodPVRMgmtResponse periodPVRMgmtResponse = service
						.managePeriodPVR(request);
				if (!periodPVRMgmtResponse.isSuccess()) {
					errorNode = ErrorCode.findError(periodPVRMgmtResponse);
				}
				return periodPVRMgmtResponse;
			}

			protected void onSuccess(PeriodPVRMgmtResponse response) {

				if (callbackInterface != null) {
					if (response != null
							&& response.isSuccess()) {
						// Both overloads are called, with and without the task, so a callback
						// implementation receives each outcome twice.
						callbackInterface.onPeriodPVRSuccess(action, response);
						callbackInterface.onPeriodPVRSuccess(action, response,task);
					} else {
						callbackInterface.onPeriodPVRFail(action, errorNode,
								response);
						callbackInterface.onPeriodPVRFail(action, errorNode,
								response, task);
					}
				}
			}

			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR senPeriodRequestAction handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					// The exception code follows the action: "DELETE" reports 257, the same as
					// deletePVRTask, and any other action reports 258, the same as updatePVRTask.
					callbackInterface
							.onException("DELETE"
									.equals(action) ? 257
									: 258);
				}
			}

		};
		taskm.execute();
		registeTask(taskm);
	}

	/**
	 * 查询子录制任务列表
	 */
	@Override
	public int loadSubPvRTask(final PeriodPvrTask periodTask) {
		BaseAsyncTask<QuerySubPVRResponse> queryPeriodNpvrTask = new BaseAsyncTask<QuerySubPVRResponse>(
				context) {

			private ErrorStringNode errorNode = null;

			@Override
			public QuerySubPVRResponse call() {
				QuerySubPVRRequest request = new QuerySubPVRRequest();
				request.setPeriodPVRId(periodTask.getPeriodPVRTaskId());
				request.setCount(-1);
				request.setOffset(0);
				QuerySubPVRResponse periodResponse = service
						.querySubPVR(request);
				if (!periodResponse.isSuccess()) {
					errorNode = ErrorCode.findError(periodResponse);
				}
				return periodResponse;
			}

			@Override
			protected void onSuccess(QuerySubPVRResponse response) {
				if (callbackInterface != null) {
					// The response is passed on whether or not it succeeded, and may be null, so
					// the callback has to check isSuccess itself.
					callbackInterface.onSuccessLoadSubPvR(response);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.info(TAG,
						"NPVR loadSubPvRTask handleOnException e=" + e.toString());
				if (callbackInterface != null) {
					callbackInterface
							.onException(0);
				}

			}

		};
		queryPeriodNpvrTask.execute();
		return registeTask(queryPeriodNpvrTask);
	}

	/** 加载录制空间 **/
	@Override
	public int loadMySpace() {
		BaseAsyncTask<MyRecordsInfo> loadRecordsTask = new BaseAsyncTask<MyRecordsInfo>(
				context) {

			@Override
			public MyRecordsInfo call() {
				// Uses a new MyRecordsInfo instead of the shared one, so the refreshed space
				// figures reach only onLoadSpaceSuccess. The strategy length is not queried here.
				MyRecordsInfo info = new MyRecordsInfo();
				info.setPvrSpace(loadPvrSpace());
				info.setAllPvrSpace(loadAllPvrSpace());
				info.setUsedPvrSpace(loadUsedSpace());
				return info;
			}

			protected void onSuccess(MyRecordsInfo res) {

				DebugLog.info(TAG,
						"NPVR loadSpace onSuccess-----res=" + res);

				if (res != null) {
					if (callbackInterface != null) {
						callbackInterface.onLoadSpaceSuccess(res);
					}
				}
			}

			protected void handleOnException(Exception e) {
				if (callbackInterface != null) {
					callbackInterface
							.onException(0);
				}

				DebugLog.info(TAG,
						"NPVR loadMySpace handleOnException Exception=" + e);
			}
		};

		loadRecordsTask.execute();
		return registeTask(loadRecordsTask);

	}

	/** 优先从缓存加载录制信息 */
	@Override
	public int loadMyRecordsInfoFromCache() {
		// 如果缓存不为null的，不用重新获取info
		MyRecordsInfo tempRecordsInfo = (MyRecordsInfo) MemCacheData
				.getInstance().getAttribute(
						"loadMyRecordsInfo");

		// On a cache miss, a full load is started and its result arrives later with the flag true.
		// On a hit, the cached object becomes the shared instance, the callback fires at once with
		// false, and only the space figures are refreshed.
		if (tempRecordsInfo == null) {
			loadMyRecordsInfo();
		} else {
			myRecordsInfo = tempRecordsInfo;
			if (callbackInterface != null) {
				callbackInterface
						.onSuccessLoadRecords(myRecordsInfo, false);
			}
			loadMySpace();
		}

		// Returns 0 instead of a registered task id, so the caller cannot track or cancel the work
		// this starts.
		return 0;
	}

	@Override
	public int queryPlaybillList(final String channelId,
			final String beginTime, final String endTime, final int type) {
		// Unlike the other methods, this one takes the id up front and registers the task under it
		// before executing, and it returns that same id.
		final int taskId = generateTaskId();

		BaseAsyncTask<PlayBillListResponse> task = new BaseAsyncTask<PlayBillListResponse>(
				context) {

			@Override
			public PlayBillListResponse call() {
				// Offset 0 is set explicitly, and the type comes from the caller; addPVRTask
				// passes 2.
				PlayBillListRequest request = new PlayBillListRequest(
						channelId, type, beginTime, endTime);
				request.setOffset(0);
				return service.getPlayBillList(request);
			}

			@Override
			protected void onSuccess(PlayBillListResponse response) {
				if (callbackInterface != null) {
					callbackInterface
							.onQueryPlaybillListSuccess(response.getPlayBillList());
				}

			}

			@Override
			protected void handleOnException(Exception e) {
				// Failures go to the separate onQueryPlayException hook with -1, not to
				// onException.
				if (callbackInterface != null) {
					callbackInterface
							.onQueryPlayException(-1);
				}
			}

		};

		registeTask(taskId, task);

		task.execute();

		return taskId;
	}

}
