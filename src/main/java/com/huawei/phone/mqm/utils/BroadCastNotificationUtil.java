package com.huawei.phone.mqm.utils;

import android.content.Intent;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;

/**
 * Both methods send the same action. Receivers tell them apart by the NEW_NOTIFICATION_REQUESTED
 * or NOTIFICATION_ENDED extra.
 */
public class BroadCastNotificationUtil {

    /**
     * Broadcasts an intent telling that we are ready to receive a new
     * notification, if no notification is currently displayed.
     */
    public static void readyForNotification() {
        if (!App.getContext().getNotificationRespQueue().isNotificationDisplaying()) {
            Intent intent = new Intent();
            DebugLog.debug("MTN_TVMS", "BroadCastNotificationUtil - Ready for new notification");
            intent.setAction("com.huawei.cylara.NOTIFICATION_INTENT");
            intent.putExtra("NEW_NOTIFICATION_REQUESTED", true);
            // Sent as an ordinary broadcast through the application context.
            App.getContext().sendBroadcast(intent);
        }
    }

    /**
     * Broadcasts an intent telling that the previously shown notification
     * has ended, if the notification queue is not empty.
     */
    public static void notificationEnded() {
        if (!App.getContext().getNotificationRespQueue().isEmpty()) {
            Intent intent = new Intent();
            DebugLog.debug("MTN_TVMS", "BroadCastNotificationUtil - Ready for new notification");
            intent.setAction("com.huawei.cylara.NOTIFICATION_INTENT");
            intent.putExtra("NOTIFICATION_ENDED", true);
            App.getContext().sendBroadcast(intent);
        }
    }

}
