/*
 * Fetches extra data for a Notification from the URL held in its content field, running
 * TVMSService inside a BaseAsyncTask and reporting the result to a
 * NotificationControllerInterface. parseXml attaches roll and change messages to the notification,
 * while getSimpleNotificationContent replaces its content with fetched text. Each method starts
 * its task and returns the identifier that registeTask gives it.
 */
package com.huawei.phone.mqm.tvms;

import android.content.Context;

import com.huawei.ott.controller.base.BaseAsyncTask;
import com.huawei.ott.controller.base.BaseController;
import com.huawei.ott.model.mem.response.GetMsgTaskResponse;
import com.huawei.ott.model.service.TVMSService;
import com.huawei.ott.utils.DebugLog;

public class NotificationController extends BaseController {

    protected Context context;
    protected NotificationControllerInterface notificationControllerInterface = null;
    
    public NotificationController(Context context, NotificationControllerInterface controllerInterface) {
        this.context = context;
        this.notificationControllerInterface = controllerInterface;
    }

    public int parseXml(final Notification notification) {
        BaseAsyncTask<GetMsgTaskResponse> baseAsyncTask = new BaseAsyncTask<GetMsgTaskResponse>(context) {

            @Override
            public GetMsgTaskResponse call() {
                TVMSService tvmsService = new TVMSService();
                String url = notification.getContent();
                // A null URL is only logged; the service call still proceeds with null.
                if(url == null) {
                    DebugLog.error("MTN_TVMS", "NotificationController - url is null");
                }
                return tvmsService.call(url);
            }

            @Override
            protected void onSuccess(GetMsgTaskResponse response) {
                DebugLog.debug("MTN_TVMS", "NotificationController - parse successfull");
                // The roll message is set first and the change message second, so a non-null
                // change message decides the final priority and bar text.
                notification.setRollMessage(response.getRollMessage());
                notification.setChangeMessage(response.getChangeMessage());
                notificationControllerInterface.onXmlParseSuccess(notification);
                DebugLog.debug("MTN_TVMS", "NotificationController - parse response" + response.toString());
            }

            @Override
            protected void handleOnException(Exception e) {
                // Failures are only logged and the listener hears nothing, so the notification
                // never reaches the queue's list.
                DebugLog.printException(e);
                DebugLog.error("MTN_TVMS", "NotificationController - parse error");
            }
        };

        baseAsyncTask.execute();
        return registeTask(baseAsyncTask);
    }

    public int getSimpleNotificationContent(final Notification notification) {
        BaseAsyncTask<String> baseAsyncTask = new BaseAsyncTask<String>(context) {

            @Override
            public String call() {
                TVMSService tvmsService = new TVMSService();
                String url = notification.getContent();
                if(url == null) {
                    DebugLog.error("MTN_TVMS", "NotificationController - url is null");
                }
                // Starts empty so that any failure returns "", which onSuccess treats as nothing
                // fetched.
                String content = "";
                try {
                    content = tvmsService.getSimpleNotificationContent(url);
                } catch (Exception e) {
                    // Handled inline so that call returns normally with the empty string instead
                    // of throwing.
                    handleOnException(e);
                }
                return content;
            }

            @Override
            protected void onSuccess(String response) {

                // Empty text, from a failed fetch or an empty page, skips the callback, so the
                // notification is dropped.
                if (!response.isEmpty()) {
                    DebugLog.debug("MTN_TVMS", "NotificationController - parse successfull");
                    // The URL in content is overwritten by the fetched text, which later serves as
                    // the bar text when no other is set.
                    notification.setContent(response);
                    notificationControllerInterface.onGetSimpleNotificationContent(notification);
                    DebugLog.debug("MTN_TVMS", "NotificationController - parse response" + response.toString());
                }
            }

            @Override
            protected void handleOnException(Exception e) {
                DebugLog.printException(e);
                DebugLog.debug("MTN_TVMS", "NotificationController - get simple notifiaction content from URL failed.");
            }
        };

        baseAsyncTask.execute();
        return registeTask(baseAsyncTask);
    }
}
