/*
 * Runs playbill queries asynchronously and reports each outcome to a PlaybillCallbackInterface.
 * Each public query gets a task id, builds a BaseAsyncTask whose call() sends requests through the
 * shared MemService and returns the response, registers the task under that id, starts it and
 * returns the id. onSuccess turns the response into what the callback expects: a plain list, a
 * list plus the programme airing now, per-channel lists filtered by time, or a map from channel id
 * to current and next programmes. Failures reach onException with a negative code, and the task is
 * then cancelled by its id, except for client exceptions in the context query.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.ntp.NtpTimeService;
import com.huawei.ott.model.exception.HuaweiClientException;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.request.BatchPlayBillListRequest;
import com.huawei.ott.model.mem.request.CacheType;
import com.huawei.ott.model.mem.request.PlayBillContextRequest;
import com.huawei.ott.model.mem.request.PlayBillListRequest;
import com.huawei.ott.model.mem.response.BatchPlayBillListResponse;
import com.huawei.ott.model.mem.response.PlayBillContextResponse;
import com.huawei.ott.model.mem.response.PlayBillListResponse;
import com.huawei.ott.utils.DateCalendarUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implementation of all tv playbill business
 * 
 * 
 */
public class PlaybillController extends BaseController implements
		PlaybillControllerInterface {
	protected static final String TAG = "PlaybillController";
	protected Context context;
	protected MemService service = null; // mem request service
	/**
	 * Receives every success and failure report from the tasks started here; it is set once in the
	 * constructor and is not null-checked before use.
	 */
	protected PlaybillCallbackInterface playbillCallbackInterface;

	public PlaybillController(final Context context,
			PlaybillCallbackInterface callBackControllerInterface) {
		this.context = context;
		this.playbillCallbackInterface = callBackControllerInterface;
		// Every task below sends its requests through this field, which is taken from
		// MemService.getInstance() when the controller is built.
		service = MemService.getInstance();
	}

	/**
	 * Fetches one channel's playbills between beginTime and endTime and hands the raw list to
	 * onQueryPlaybillListSuccess; the returned id is the one the task is registered under.
	 */
	@Override
	public int queryPlaybillList(final String channelId,
			String channelSpaceString, final String beginTime,
			String endTime, final int type) {

		int taskId = generateTaskId();

		BaseAsyncTask<PlayBillListResponse> task = new BaseAsyncTask<PlayBillListResponse>(
				context) {

			@Override
			public PlayBillListResponse call() {
				PlayBillListRequest request = new PlayBillListRequest(
						channelId, type, beginTime, endTime);
				// The namespace is optional: a null value leaves the request as the constructor
				// built it.
				if (channelSpaceString != null) {
					request.setChannelNamespace(channelSpaceString);
				}
				request.setOffset(0);
				// Results start at offset 0 and use the permanent cache type, unlike the temporary
				// type the context query uses.
				request.setBufferCacheType(CacheType.CACHE_PERM);
				PlayBillListResponse response = service
						.getPlayBillList(request);
				return response;
			}

			@Override
			protected void onSuccess(PlayBillListResponse response) {
				playbillCallbackInterface.onQueryPlaybillListSuccess(response
						.getPlayBillList());

			}

			// Reports the generic list failure code, then cancels the task by the id it was
			// registered under.
			@Override
			protected void handleOnException(Exception e) {
				playbillCallbackInterface
						.onException(PlaybillCallbackInterface.QUERY_PLAYBILL_EXCEPTION);
				cancelTask(taskId);
			}

		};

		// The task is registered before execute(), so cancelTask(taskId) in handleOnException can
		// find it even when the task fails at once.
		registeTask(taskId, task);
		task.execute();
		return taskId;
	}

	/**
	 * Same flow as the overload above, except that isFillProgram goes into the request through
	 * setPlayBillIsFillProgram before it is sent.
	 */
	@Override
	public int queryPlaybillList(final String channelId,
			String channelSpaceString, final String beginTime,
			String endTime, final int type, final int isFillProgram) {

		int taskId = generateTaskId();

		BaseAsyncTask<PlayBillListResponse> task = new BaseAsyncTask<PlayBillListResponse>(
				context) {

			@Override
			public PlayBillListResponse call() {
				PlayBillListRequest request = new PlayBillListRequest(
						channelId, type, beginTime, endTime);
				request.setPlayBillIsFillProgram(isFillProgram);
				if (channelSpaceString != null) {
					request.setChannelNamespace(channelSpaceString);
				}

				// cache type: permanent
				request.setBufferCacheType(CacheType.CACHE_PERM);
				request.setOffset(0);
				PlayBillListResponse response = service
						.getPlayBillList(request);
				return response;
			}

			@Override
			protected void onSuccess(PlayBillListResponse response) {
				playbillCallbackInterface.onQueryPlaybillListSuccess(response
						.getPlayBillList());
			}

			@Override
			protected void handleOnException(Exception e) {
				playbillCallbackInterface
						.onException(PlaybillCallbackInterface.QUERY_PLAYBILL_EXCEPTION);
				cancelTask(taskId);
			}

		};

		registeTask(taskId, task);
		task.execute();
		return taskId;
	}

	/**
	 * Pad variant, not declared in PlaybillControllerInterface. Besides fetching the list, it
	 * finds the programme airing at the NTP time when beginTime falls on the current day, then
	 * passes that PlayBillTime, beginTime and channelId to the four-argument success callback.
	 */
	public int queryPlaybillListPad(final String channelId,
			String channelSpaceString, final String beginTime,
			String endTime, final int type, final int isFillProgram) {

		int taskId = generateTaskId();

		BaseAsyncTask<PlayBillListResponsePad> task = new BaseAsyncTask<PlayBillListResponsePad>(
				context) {

			@Override
			public PlayBillListResponsePad call() {
				// Only the request times are converted from local time to UTC; beginTime itself
				// stays local for the day comparison and for the callback.
				PlayBillListRequest request = new PlayBillListRequest(
						channelId, type, DateCalendarUtils.converLocalToUTCDate(beginTime),
						DateCalendarUtils.converLocalToUTCDate(endTime));
				request.setPlayBillIsFillProgram(isFillProgram);
				if (channelSpaceString != null) {
					request.setChannelNamespace(channelSpaceString);
				}

				request.setOffset(0);
				// PlayBillListResponsePad bundles the service response with nowBill, the programme
				// found airing now.
				PlayBillListResponsePad response = new PlayBillListResponsePad();
				response.response = service.getPlayBillList(request);

				// 当前日期中可用节目单
				String nowDate = DateCalendarUtils.getFormatString("yyyyMMddHHmmss",NtpTimeService.queryNtpTime());
				// Both strings begin with yyyyMMdd, so comparing their first 8 characters asks
				// whether beginTime is the current NTP day; a beginTime shorter than 8 characters
				// makes substring throw here.
				if (nowDate.substring(0, 8).equals(beginTime.substring(0, 8))) {
					List<PlayBill> result = response.response.getPlayBillList();
					List<PlayBill> resultTemp = new ArrayList<PlayBill>();
					if (result != null) {
						// Builds resultTemp from the playbills whose id is not "-1": TVOD
						// playbills are always kept, and others only when their wrapper's
						// compareToNow() is not -1.
						for (PlayBill pb : result) {
							String pbId = pb.getId();
							PadPlayBillBoxing pbb = new PadPlayBillBoxing(pb);
							pbb.setCurrentTime(NtpTimeService.queryNtpTime());
							if (!"-1".equals(pbId)) {
								if (pb.isPlayBillTvod() || 
										(!pb.isPlayBillTvod() && -1 != pbb.compareToNow())) {
									resultTemp.add(pb);
								}
							}
						}
					}
					if (resultTemp != null && !resultTemp.isEmpty()) {
						PlayBillTime playBillTime = null;
						int start = 0;
						// Binary search over resultTemp, which relies on the list being ordered by
						// start time without overlaps. For example, with 5 entries mid starts at
						// 2; if now is before entry 2's start, end becomes 1 and the next mid is
						// 0, otherwise the search moves right.
						int end = resultTemp.size() - 1;
						
						// One NTP reading is used for every comparison, so all items are tested
						// against the same instant.
						long currentTimeTemp = NtpTimeService.queryNtpTime();
						// binary search for the playbill playing now
						while (start <= end) {
							// Shifting right by one halves the sum, which gives the lower middle
							// index.
							int mid = (start + end) >>1;
							PlayBill item = resultTemp.get(mid);
							
							long startTime = item.getStartTimeAsCalendar().getTime().getTime();
							long endTime = item.getEndTimeAsCalendar().getTime().getTime();
								// Both bounds are inclusive, so an instant equal to one
								// programme's end and the next one's start matches whichever entry
								// the search visits first.
								if (currentTimeTemp >= startTime
										&& currentTimeTemp <= endTime)
								{
									// mid is a position in the filtered resultTemp; the callers
									// filter the list they get the same way before using it.
									playBillTime = new PlayBillTime(item, mid);
									playBillTime.setTime(startTime, endTime, currentTimeTemp);
									response.nowBill = playBillTime;
									// Returning here stops at the first match; if no entry covers
									// the instant, the loop ends and the response is returned
									// without nowBill being set.
									return response;
								}
								else if (currentTimeTemp < startTime) {
									end = mid - 1;
								}
								else {
									start = mid + 1;
								}
						}
					}
				}
				else {
					// On any other day no programme is airing now, so nowBill is null.
					response.nowBill = null;
				}
				return response;
			}

			@Override
			protected void onSuccess(PlayBillListResponsePad response) {
				// The list passed on is the unfiltered service list, not resultTemp.
				playbillCallbackInterface.onQueryPlaybillListSuccess(
						response.response.getPlayBillList(),
						response.nowBill, beginTime, channelId);
			}

			@Override
			protected void handleOnException(Exception e) {
				playbillCallbackInterface
						.onException(PlaybillCallbackInterface.QUERY_PLAYBILL_EXCEPTION);
				cancelTask(taskId);
			}

		};

		registeTask(taskId, task);
		task.execute();
		return taskId;
	}

	/**
	 * Looks up details for several playbill ids through getPlayBillDetails and passes the returned
	 * list unchanged to the one-argument success callback.
	 */
	@Override
	public int queryPlaybillListById(final List<String> playBillIds,
			final int type) {

		int taskId = generateTaskId();

		BaseAsyncTask<List<PlayBill>> task = new BaseAsyncTask<List<PlayBill>>(
				context) {

			@Override
			public List<PlayBill> call() {
				return service.getPlayBillDetails(playBillIds, type);
			}

			@Override
			protected void onSuccess(List<PlayBill> playBillList) {
				playbillCallbackInterface
						.onQueryPlaybillListSuccess(playBillList);
			}

			@Override
			protected void handleOnException(Exception e) {
				playbillCallbackInterface
						.onException(PlaybillCallbackInterface.QUERY_PLAYBILL_EXCEPTION);
				cancelTask(taskId);
			}

		};

		registeTask(taskId, task);
		task.execute();
		return taskId;
	}

	/**
	 * Single-id lookup through getPlayBillDetail; its result is also a list and reaches the same
	 * callback as the batch lookup.
	 */
	@Override
	public int queryPlaybillListById(final String playBillId) {

		int taskId = generateTaskId();

		BaseAsyncTask<List<PlayBill>> task = new BaseAsyncTask<List<PlayBill>>(
				context) {

			@Override
			public List<PlayBill> call() {
				return service.getPlayBillDetail(playBillId);
			}

			@Override
			protected void onSuccess(List<PlayBill> playBillList) {
				playbillCallbackInterface
						.onQueryPlaybillListSuccess(playBillList);
			}

			@Override
			protected void handleOnException(Exception e) {
				playbillCallbackInterface
						.onException(PlaybillCallbackInterface.QUERY_PLAYBILL_EXCEPTION);
				cancelTask(taskId);
			}

		};

		registeTask(taskId, task);
		task.execute();
		return taskId;
	}

	/**
	 * Sends one batch request holding a sub-request per channel, each running from beginTime to
	 * the end of that day. It then reports the merged lists of the channels whose first playbill
	 * is airing at beginTime.
	 */
	@Override
	public int queryCurrentPlaybillList(final List<Channel> channelList,
			final String beginTime) {

		int taskId = generateTaskId();

		BaseAsyncTask<BatchPlayBillListResponse> task = new BaseAsyncTask<BatchPlayBillListResponse>(
				context) {

			@Override
			public BatchPlayBillListResponse call() {
				BatchPlayBillListRequest request = new BatchPlayBillListRequest();
				List<PlayBillListRequest> playBillListRequests = new ArrayList<PlayBillListRequest>();
				String endTime = null;
				if (beginTime != null) {
					// endTime keeps the yyyyMMdd part of beginTime and appends 235959, the last
					// second of that day; with a null beginTime, both bounds stay null.
					endTime = beginTime.substring(0, 8) + "235959";
				}
				// Sub-requests are added in channelList order, one per channel, with duplicates
				// included.
				for (Channel channel : channelList) {
					PlayBillListRequest req = new PlayBillListRequest(
							channel.getId(), 0, 1, 0);
					req.setBeginTime(beginTime);
					req.setEndTime(endTime);

					playBillListRequests.add(req);
				}
				request.setRequests(playBillListRequests);
				BatchPlayBillListResponse response = service
						.batchPlayBillList(request);
				return response;
			}

			@Override
			protected void onSuccess(BatchPlayBillListResponse response) {
				// A null responses list, or a channel whose list is null or empty, adds nothing,
				// so the callback can receive an empty list.
				List<PlayBillListResponse> playBillListResponses = response
						.getResponses();
				List<PlayBill> playBillList = new ArrayList<PlayBill>();
				if (playBillListResponses != null) {
					for (PlayBillListResponse resp : playBillListResponses) {
						List<PlayBill> tmpPlayBillList = resp
								.getPlayBillList();
						if (tmpPlayBillList != null
								&& !tmpPlayBillList.isEmpty()) {
							PlayBill playBill = tmpPlayBillList.get(0);
							// keep only channels whose first playbill covers beginTime, or all when it is null
							if (beginTime == null || compareTime(playBill.getStartTime(),
									playBill.getEndTime(), beginTime)) {
								// All of that channel's playbills are added, not just the first
								// one.
								playBillList.addAll(tmpPlayBillList);
							}
						}
					}
				}

				playbillCallbackInterface
						.onQueryCurrentPlaybillListSuccess(playBillList);
			}

			@Override
			protected void handleOnException(Exception e) {
				playbillCallbackInterface
						.onException(PlaybillCallbackInterface.QUERY_PLAYBILL_EXCEPTION);
				cancelTask(taskId);

			}

		};

		registeTask(taskId, task);
		task.execute();
		return taskId;

	}

	/**
	 * Returns true only when currentTime lies between the playbill's start and end, bounds
	 * included; a null start or end gives false.
	 */
	private boolean compareTime(final String startTime, final String endTime,
			final String currentTime) {
		boolean isValidate = false;
		// Removing every non-digit turns a time such as "yyyy-MM-dd 08:30:00" into 14 digits
		// ending in 083000, the same shape as currentTime, so string order matches time order.
		if (startTime != null && endTime != null) {

			// The playbill's times are yyyy-MM-dd HH:mm:ss (as PlayBill reads them), currentTime yyyyMMddHHmmss.
			if (currentTime.compareToIgnoreCase(startTime.replaceAll("\\D", "")) >= 0
					&& currentTime.compareToIgnoreCase(endTime.replaceAll("\\D", "")) <= 0)
				isValidate = true;
		}

		return isValidate;
	}

	/**
	 * For each channel in turn, requests the programme context for date and maps the channel id to
	 * a two-item list of the current and next playbill; the finished map goes to
	 * onQueryPlayBillContext.
	 */
	@Override
	public int queryPlayBillContext(final List<Channel> channelList,
			final String date, final int type) {

		DebugLog.debug(TAG, "queryPlayBillContext channelList size= "
				+ (channelList == null ? 0 : channelList.size()));

		int taskId = generateTaskId();

		BaseAsyncTask<Map<String, List<PlayBill>>> task = new BaseAsyncTask<Map<String, List<PlayBill>>>(
				context) {

			@Override
			public Map<String, List<PlayBill>> call() {
				Map<String, List<PlayBill>> map = new HashMap<String, List<PlayBill>>();
				// Requests run one after another inside the same task. A later channel with the
				// same id replaces the earlier HashMap entry, and a null response leaves that
				// channel out of the map.
				for (Channel channel : channelList) {
					String channelId = channel.getId();
					DebugLog.debug(TAG, "queryPlayBillContext: channelId="
							+ channelId);
					PlayBillContextRequest request = new PlayBillContextRequest();
					request.setPlayBillChannelId(channelId);
					request.setDate(date);

					// cache type: temporary
					request.setBufferCacheType(CacheType.CACHE_TEMP);
					PlayBillContextResponse response = service
							.getPlayBillContext(request);
					List<PlayBill> playBillList = new ArrayList<PlayBill>();
					if (response != null) {
						// Index 0 holds the current programme and index 1 the next one.
						playBillList.add(response.getCurrent());
						playBillList.add(response.getNext());
						map.put(channelId, playBillList);
					}
				}
				return map;
			}

			@Override
			protected void onSuccess(Map<String, List<PlayBill>> map) {
				DebugLog.debug(TAG, "Map<channelId, List<PlayBill>> map size= "
									+ (map == null ? 0 : map.size()));
				playbillCallbackInterface.onQueryPlayBillContext(map);
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.printException(TAG, e);
				// A HuaweiClientException is only logged: no callback fires and the task is not
				// cancelled. Any other exception reports the context error code and cancels the
				// task.
				if (!(e instanceof HuaweiClientException)) {
					playbillCallbackInterface
							.onException(PlaybillCallbackInterface.QUERY_PLAYBILL_CONTEXT_EXCEPTION);
					cancelTask(taskId);
				}
			}

		};

		registeTask(taskId, task);
		task.execute();
		return taskId;
	}

}
