/*
 * Manages a user's program reminders by running calls on MemService in background tasks and
 * reporting each outcome through the ReminderCallbackInterface given at construction. Add and
 * delete send a ReminderManagementRequest with the matching action, and only after the service
 * reports success do they apply the same change to the MemCacheData reminder cache; a failed
 * response becomes an ErrorStringNode and a null result. Listing reads reminders back from that
 * cache, fetches their play bill details, and joins each reminder with its play bill and channel
 * into a ComboReminder.
 */
package com.huawei.ott.controller.tv;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.controller.base.ChannelCacheService;
import com.huawei.ott.controller.base.MemCacheData;
import com.huawei.ott.controller.base.MemService;
import com.huawei.ott.controller.errorcode.ErrorCode;
import com.huawei.ott.controller.errorcode.ErrorStringNode;
import com.huawei.ott.controller.more.reminder.ComboReminder;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.request.ReminderManagementRequest;
import com.huawei.ott.model.mem.response.ReminderManagementResponse;
import com.huawei.ott.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ReminderController extends BaseController
        implements ReminderControllerInterface {
    protected MemService service = null;
    /**
     * Receives every outcome of the tasks started here; onSuccess and handleOnException call it,
     * so it must be set when a task finishes.
     */
    protected ReminderCallbackInterface reminderCallbackInterface;
    protected Context context;

    public ReminderController(Context context,
            ReminderCallbackInterface reminderCallbackInterface) {
        this.context = context;
        this.reminderCallbackInterface = reminderCallbackInterface;
        service = MemService.getInstance();
    }

    @Override
    public int addReminder(final List<ReminderContent> reminderContents) {
        // The id is generated before the task is built so that the exception handler inside the
        // task can cancel this same registration.
        final int taskId = generateTaskId();
        BaseAsyncTask<ReminderManagementResponse> task = new BaseAsyncTask<ReminderManagementResponse>(
                this.context) {
            // Written in call() when the service reports failure and read later in onSuccess,
            // carrying the error detail from the background step to the callback.
            ErrorStringNode errorNode = null;

            @Override
            public ReminderManagementResponse call() {
                ReminderManagementRequest request = new ReminderManagementRequest(
                        ActionType.ACTION_TYPE_ADD, reminderContents);
                ReminderManagementResponse response = service.manageReminder(
                        request);
                // The cache changes only after a successful response, so a failed add leaves the
                // local reminder map as it was; the request's own list and action are passed so
                // the cache applies what was sent.
                if (response.isSuccess()) {
                    MemCacheData.getInstance().updateReminders(
                            request.getReminderContents(),
                            request.getAction());
                } else {
                    errorNode = ErrorCode.findError(response);
                    // Returning null instead of the failed response lets onSuccess pick the
                    // failure callback by checking for null.
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(ReminderManagementResponse result) {
                if (null != result) {
                    reminderCallbackInterface.onAddReminderSuccess();
                } else {
                    reminderCallbackInterface.onAddReminderFailed(errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception exception) {
                // Exceptions are reported with code -1, and the task registered under taskId is
                // then cancelled.
                reminderCallbackInterface.onException(-1);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
        return taskId;
    }

    @Override
    public int deleteReminder(final List<ReminderContent> reminderContents) {
        final int taskId = generateTaskId();
        BaseAsyncTask<ReminderManagementResponse> task = new BaseAsyncTask<ReminderManagementResponse>(
                this.context) {
            ErrorStringNode errorNode = null;

            @Override
            public ReminderManagementResponse call() {
                ReminderManagementRequest request = new ReminderManagementRequest(
                        ActionType.ACTION_TYPE_DELETE, reminderContents);
                ReminderManagementResponse response = service.manageReminder(
                        request);
                if (response.isSuccess()) {
                    MemCacheData.getInstance().updateReminders(
                            request.getReminderContents(),
                            request.getAction());
                } else {
                    errorNode = ErrorCode.findError(response);
                    response = null;
                }
                return response;
            }

            @Override
            protected void onSuccess(ReminderManagementResponse result) {
                if (null != result) {
                    reminderCallbackInterface.onDeleteReminderSuccess();
                } else {
                    reminderCallbackInterface.onDeleteReminderFailed(errorNode);
                }
            }

            @Override
            protected void handleOnException(Exception exception) {
                reminderCallbackInterface.onException(-1);
                cancelTask(taskId);
            }
        };
        registeTask(taskId, task);
        task.execute();
        return taskId;
    }

    @Override
    public void getAllRemindersFromCache() {
        // Unlike add and delete, the generated id is not kept and the method returns nothing, so
        // this task cannot be cancelled by id.
        BaseAsyncTask<List<ComboReminder>> task = new BaseAsyncTask<List<ComboReminder>>(
                this.context) {
            @Override
            public List<ComboReminder> call() {
                // The list is a fresh ArrayList but holds the same ReminderContent references the
                // map returned.
                List<ReminderContent> tmpReminderContents = new ArrayList<ReminderContent>(
                        MemCacheData.getInstance().getReminderMap().values());
                final List<ComboReminder> list;
                // With no cached reminders the play bill service is not called and an empty list
                // is delivered.
                if (tmpReminderContents.isEmpty()) {
                    list = new ArrayList<ComboReminder>();
                } else {
                    String channelIds = CollectionUtils.listToString(
                            tmpReminderContents,
                            new CollectionUtils.NameGetor<ReminderContent>() {
                                @Override
                                public String getName(
                                        ReminderContent reminderContent) {
                                    // Only reminders of type PROGRAM give their content id; any
                                    // other type gives null to listToString instead of an id.
                                    return reminderContent
                                            .getReminderContentType().equals(
                                                    ContentType.PROGRAM) ? reminderContent
                                            .getContentId() : null;
                                }
                            });
                    final List<PlayBill> listPlaybill = service
                            .getPlayBillDetail(channelIds);
                    list = getReminderMap(tmpReminderContents, listPlaybill);
                }
                return list;
            }

            @Override
            protected void onSuccess(List<ComboReminder> result) {
                reminderCallbackInterface.getRemindersSucceed(result);
            }

            @Override
            protected void handleOnException(Exception e) {
                // Listing failures are reported with code 0, unlike the -1 used by add and delete,
                // and no task is cancelled.
                reminderCallbackInterface.onException(0);
            }
        };
        registeTask(generateTaskId(), task);
        task.execute();
    }

    /**
     * Pairs reminders with play bills by checking every reminder against every bill for an id
     * equal to the reminder's content id. A reminder with no matching bill is left out, and one
     * matching two bills with the same id yields two entries; reminders p1 and p2 against bills p1
     * and p3 give one ComboReminder, for p1. Each matched reminder's name is overwritten with the
     * bill's name, and the bill's channel is looked up in ChannelCacheService.
     */
    private List<ComboReminder> getReminderMap(
            final List<ReminderContent> reminders, List<PlayBill> bills) {
        List<ComboReminder> listReturn = new ArrayList<ComboReminder>();
        for (ReminderContent remindeContent : reminders) {
            for (PlayBill bill : bills) {
                if (remindeContent.getContentId().equals(bill.getId())) {
                    remindeContent.setName(bill.getName());
                    Channel channel = ChannelCacheService.findChannelForPlayBill(bill);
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

}
