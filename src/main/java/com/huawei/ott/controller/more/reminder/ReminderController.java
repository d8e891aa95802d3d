/*
 * Reads and changes the profile's reminder settings and manages the user's reminders, running each
 * server call in a background task and answering through the callback given at construction. A
 * setting change sends a profile modification and, once it is accepted, writes the new value into
 * the session profile. Adding and deleting send one reminder-management request, update the shared
 * cache inside the background call, then start a second task that edits the cached reminder map
 * before the success callback fires. Listing reads the cached map, fetches playbill details for
 * program reminders, and pairs each reminder with its program and channel.
 */
package com.huawei.ott.controller.more.reminder;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.ChannelCacheService;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.request.ModifyProfileRequest;
import com.huawei.ott.model.mem.request.ReminderManagementRequest;
import com.huawei.ott.model.mem.request.ReminderQueryRequest;
import com.huawei.ott.model.mem.response.ModifyProfileResponse;
import com.huawei.ott.model.mem.response.ReminderManagementResponse;
import com.huawei.ott.model.mem.response.ReminderQueryResponse;
import com.huawei.ott.utils.CollectionUtils;
import com.huawei.ott.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReminderController extends BaseController implements
		ReminderControllerInterface {

	private static final String TAG = "ReminderController";

	private Context context = null;
	private MemService service = null;
	private ReminderCallbackInterface callbackInterface;

	public ReminderController(Context context,
			ReminderCallbackInterface callbackInterfaceSet) {
		super();

		this.context = context;
		this.service = MemService.getInstance();

		this.callbackInterface = callbackInterfaceSet;
	}

	@Override
	public int getReminderRepeatInMinutes() {
		MultiProfile profile = SessionService.getInstance().getSession()
				.getProfile();
		return Integer.parseInt(profile.getReminderInterval());
	}

	@Override
	public int getReminderStartTimeInMinutes() {
		MultiProfile profile = SessionService.getInstance().getSession()
				.getProfile();
		return Integer.parseInt(profile.getLeadTimeForSendReminder());
	}

	@Override
	public int setReminderRepeatInMinutes(int value) {
		// true selects the interval field in changeReminderParameter.
		return changeReminderParameter(true, value);
	}

	@Override
	public int setReminderStartTimeInMinutes(int value) {
		return changeReminderParameter(false, value);
	}

	/**
	 * Sends a profile change carrying the current profile id and name plus one reminder field
	 * chosen by isInterval. For example, isInterval false with value 10 sets the lead time to 10
	 * and, on success, stores "10" in the session profile and calls setReminderStartSucceed(10).
	 */
	public int changeReminderParameter(final boolean isInterval, final int value) {
		BaseAsyncTask<ModifyProfileResponse> changeReminderTask = new BaseAsyncTask<ModifyProfileResponse>(
				context) {
			private ErrorStringNode errorNode = null;

			@Override
			public ModifyProfileResponse call() {
				// The profile is read when the background call runs, not when the method is
				// invoked.
				MultiProfile currentProfile = SessionService.getInstance()
						.getSession().getProfile();
				ModifyProfileRequest request = new ModifyProfileRequest();
				request.setProfileId(currentProfile.getId());
				request.setProfileName(currentProfile.getName());
				if (isInterval) {
					request.setProfileReminderInterval(value);
				} else {
					request.setProfileLeadTimeForSendReminder(value);
				}
				ModifyProfileResponse changeReminderResponse = service
						.modifyProfile(request);

				// A nonzero retCode saves the error node and nulls the response so onSuccess
				// reports a failure.
				if (changeReminderResponse.getRetCode() != 0) {
					errorNode = ErrorCode.findError(changeReminderResponse);
					changeReminderResponse = null;
				}

				return changeReminderResponse;
			}

			@Override
			protected void onSuccess(ModifyProfileResponse response) {
				// The session profile is updated only after the server accepted the change, so the
				// synchronous getters then return the new value without a refetch.
				if (null != response) {
					final MultiProfile currentProfile = SessionService
							.getInstance().getSession().getProfile();
					if (isInterval) {
						currentProfile.setReminderInterval(String.valueOf(value));
						callbackInterface.setReminderRepeatSucceed(value);
					} else {
						currentProfile.setLeadTimeForSendReminder(String.valueOf(value));
						callbackInterface.setReminderStartSucceed(value);
					}
				} else {
					callbackInterface.changeReminderFailed(0, errorNode);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				callbackInterface.onException(0);
				DebugLog.printException(TAG, e);
			}
		};
		changeReminderTask.execute();
		return registeTask(changeReminderTask);
	}

	@Override
	public int getReminders() {
		// The id is generated first so the cache task can be registered under it before it runs;
		// this method always lists from the cache, never from the server.
		final int taskId = generateTaskId();
		getReminderFromCache(taskId);
		return taskId;
	}

	/**
	 * Pairs each reminder with every playbill whose id equals the reminder's content id, copies
	 * the playbill name into the reminder and looks up the playbill's channel. A reminder with no
	 * matching playbill is left out, and one matched by two playbills yields two entries; the cost
	 * is reminders times playbills.
	 */
	private List<ComboReminder> getReminderMap(
			List<ReminderContent> reminderContentList, List<PlayBill> listPlaybill) {
		List<ComboReminder> listReturn = new ArrayList<ComboReminder>();
		for (ReminderContent remindeContent : reminderContentList) {
			for (PlayBill bill : listPlaybill) {
				if (remindeContent.getContentId().equals(bill.getId())) {
					// The name is set on the reminder object passed in, so for reminders taken
					// from the cache map the cached entry itself gains the name.
					remindeContent.setName(bill.getName());
					Channel channel = ChannelCacheService
							.findChannelForPlayBill(bill);
					ComboReminder combo = new ComboReminder();
					combo.setReminder(remindeContent);
					combo.setChannelName(channel.getName());
					combo.setChannelPicture(channel.getLogo());
					combo.setPlayBillStartTime(bill.getStartTime());
					combo.setPlayBillEndTime(bill.getEndTime());
					combo.setChannel(channel);
					combo.setPlaybill(bill);
					listReturn.add(combo);
				}
			}
		}
		return listReturn;
	}

	@Override
	public int deleteReminders(final List<ReminderContent> reminderList) {
		BaseAsyncTask<ReminderManagementResponse> task = new BaseAsyncTask<ReminderManagementResponse>(
				context) {
			ErrorStringNode errorNode = null;

			@Override
			public ReminderManagementResponse call() {
				ReminderManagementRequest request = new ReminderManagementRequest();
				request.setAction("DELETE");
				request.setReminderContents(reminderList);
				ReminderManagementResponse reminderDeleted = service
						.manageReminder(request);

				if (reminderDeleted.isSuccess()) {
					MemCacheData.getInstance().updateReminders(request.getReminderContents(), request.getAction());
				} else {
					errorNode = ErrorCode.findError(reminderDeleted);
					// Nulling the response routes onSuccess to deleteRemindersFailed with the
					// saved error node.
					reminderDeleted = null;
				}

				return reminderDeleted;
			}

			@Override
			protected void onSuccess(ReminderManagementResponse response) {
				if (null != response) {
					deleteReminderFromCache(reminderList);
				} else {
					callbackInterface.deleteRemindersFailed(0, errorNode);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				// Reports through onException and logs, like the other tasks.
				callbackInterface.onException(0);
				DebugLog.printException(TAG, e);
			}
		};
		task.execute();
		return registeTask(task);
	}

	@Override
	public int addReminders(final List<ReminderContent> reminderList) {
		// The id is generated up front so the exception handler can cancel this task by it; the
		// task is registered before it executes.
		final int taskId = generateTaskId();
		BaseAsyncTask<ReminderManagementResponse> task = new BaseAsyncTask<ReminderManagementResponse>(
				context) {
			ErrorStringNode errorNode = null;

			@Override
			public ReminderManagementResponse call() {
				ReminderManagementRequest request = new ReminderManagementRequest(
						"ADD", reminderList);
				ReminderManagementResponse response = service
						.manageReminder(request);

				if (response.isSuccess()) {
					// The shared cache is updated in the background thread right after the server
					// accepts the request.
					MemCacheData.getInstance().updateReminders(request.getReminderContents(), request.getAction());
				} else {
					errorNode = ErrorCode.findError(response);
					response = null;
				}

				return response;
			}

			@Override
			protected void onSuccess(ReminderManagementResponse response) {
				if (null != response) {
					addReminderToCache(reminderList);
				} else {
					callbackInterface.addRemindersFailed(0, errorNode);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				// Reports -1 rather than the task id, then cancels the registered task; unlike the
				// other handlers it does not log the exception.
				callbackInterface.onException(-1);
				cancelTask(taskId);
			}
		};
		registeTask(taskId, task);
		task.execute();
		return taskId;
	}

	/**
	 * Puts each reminder into the cached map keyed by content id, replacing an entry with the same
	 * id. If no map is cached nothing is stored, but addRemindersSucceed still fires; an exception
	 * is only logged, so the caller then gets no callback.
	 */
	protected void addReminderToCache(final List<ReminderContent> reminderContents) {
		BaseAsyncTask<Object> getReminder = new BaseAsyncTask<Object>(context) {

			@Override
			public Object call() {
				final Map<String, ReminderContent> reminderMap = MemCacheData.getInstance().getReminderMap();
				if (null != reminderMap) {
					for (ReminderContent reminderContent : reminderContents) {
						reminderMap.put(reminderContent.getContentId(), reminderContent);
					}
				}
				return null;
			}

			@Override
			protected void onSuccess(Object object) {
				callbackInterface.addRemindersSucceed();
				DebugLog.debug(TAG, "add Reminder success");
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.printException(e);
			}
		};
		getReminder.execute();
	}

	/**
	 * Removes each reminder from the cached map by content id, ignoring ids that are not present;
	 * as with adding, a missing map still ends in the success callback, and an exception only
	 * logs.
	 */
	protected void deleteReminderFromCache(final List<ReminderContent> reminderContents) {
		BaseAsyncTask<Object> getReminder = new BaseAsyncTask<Object>(context) {

			@Override
			public Object call() {
				final Map<String, ReminderContent> reminderMap = MemCacheData.getInstance().getReminderMap();

				if (null != reminderMap) {
					for (ReminderContent reminderContent : reminderContents) {
						reminderMap.remove(reminderContent.getContentId());
					}
				}

				return null;
			}

			@Override
			protected void onSuccess(Object object) {
				callbackInterface.deleteRemindersSucceed();
				DebugLog.debug(TAG, "delete Reminder success");
			}

			@Override
			protected void handleOnException(Exception e) {
				DebugLog.printException(e);
			}
		};
		getReminder.execute();
	}

	/**
	 * Builds the list from the cached reminder map; an empty map yields an empty list without any
	 * server call. The id getter returns null for non-PROGRAM reminders, and any reminder appears
	 * in the result only if a returned playbill carries its content id.
	 */
	protected void getReminderFromCache(final int taskId) {
		BaseAsyncTask<List<ComboReminder>> getReminder = new BaseAsyncTask<List<ComboReminder>>(
				context) {

			@Override
			public List<ComboReminder> call() {
				final List<ReminderContent> tmpReminderContents = new ArrayList<ReminderContent>(
						MemCacheData.getInstance().getReminderMap().values());

				List<ComboReminder> resCombo = null;
				if (tmpReminderContents.isEmpty()) {
					resCombo = new ArrayList<ComboReminder>();
				} else {
					final String channelIds = CollectionUtils.listToString(
							tmpReminderContents,
							new CollectionUtils.NameGetor<ReminderContent>() {

								@Override
								public String getName(ReminderContent item) {
									return item.getReminderContentType()
											.equals(ContentType.PROGRAM) ? item
											.getContentId() : null;
								}
							});
					List<PlayBill> listPlaybill = service
							.getPlayBillDetail(channelIds);
					resCombo = getReminderMap(tmpReminderContents, listPlaybill);
				}

				return resCombo;
			}

			@Override
			protected void onSuccess(List<ComboReminder> contentList) {
				callbackInterface.getRemindersSucceed(contentList);
			}

			@Override
			protected void handleOnException(Exception e) {
				// Any failure is reported as a success with an empty list, so the caller sees no
				// reminders instead of an error.
				callbackInterface.getRemindersSucceed(new ArrayList<ComboReminder>());
			}
		};
		registeTask(taskId, getReminder);
		getReminder.execute();
	}

	/**
	 * Queries the server for the reminder list, replaces the cached list with the answer, and
	 * builds combos the same way as the cache path. For a guest user no query is made and null is
	 * returned, which onSuccess reports through getRemindersFailed with a null error node.
	 */
	protected void getReminderFromMem(final int taskId) {
		// get reminder list
		BaseAsyncTask<List<ComboReminder>> getReminderTask = new BaseAsyncTask<List<ComboReminder>>(
				context) {
			ErrorStringNode errorNode = null;

			@Override
			public List<ComboReminder> call() {
				List<ComboReminder> retList = null;
				if (!SessionService.getInstance().getSession().isGuestUser()) {
					ReminderQueryRequest request = new ReminderQueryRequest();
					request.setOrderType(1);
					ReminderQueryResponse reminderqueried = service
							.reminderQuery(request);

					if (reminderqueried.isSuccess()) {
						List<ReminderContent> listReminder = reminderqueried.getReminderContentList();
						// The cache is replaced before the playbill lookup, so it holds the server
						// list even if that lookup later throws.
						MemCacheData.getInstance().setReminderList(listReminder);

						if (listReminder.isEmpty()) {
							retList = new ArrayList<ComboReminder>();
						} else {
							String channelIds = CollectionUtils.listToString(listReminder, new CollectionUtils.NameGetor<ReminderContent>() {
										@Override
										public String getName(ReminderContent item) {
											return item.getReminderContentType().equals(ContentType.PROGRAM) ? item
													.getContentId() : null;
										}
									});
							List<PlayBill> listPlaybill = service
									.getPlayBillDetail(channelIds);
							retList = getReminderMap(listReminder, listPlaybill);
						}
					} else {
						// retList stays null here, which onSuccess turns into getRemindersFailed
						// with this node.
						errorNode = ErrorCode.findError(reminderqueried);
					}
				}
				return retList;
			}

			@Override
			protected void onSuccess(List<ComboReminder> list) {
				if (null != list) {
					callbackInterface.getRemindersSucceed(list);
				} else {
					callbackInterface.getRemindersFailed(0, errorNode);
				}
			}

			@Override
			protected void handleOnException(Exception e) {
				callbackInterface.onException(0);
				DebugLog.printException(TAG, e);
			}
		};
		registeTask(taskId, getReminderTask);
		getReminderTask.execute();
	}
}
