/*
 * Receives push messages through GcmListenerService and copies the mode, content, title and
 * content type from each data bundle into a new Notification. It hands that Notification to the
 * app-wide NotificationQueue, which keeps earlier entries only while the app is in the foreground.
 */
package com.huawei.phone.mqm.tvms;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;

public class GcmServiceListener extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    NotificationQueue _notificationQueue;

    private static final String CONTENT_TYPE = "contentType";
    private static final String CONTENT = "content";
    private static final String TITLE = "title";
    private static final String MODE = "mode";

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        DebugLog.debug(TAG, "Raw Data From GCM : " + data.toString());
        DebugLog.debug("MTN_TVMS", "GcmServiceListener message is received");
        broadcastIntent(data);
    }

    public void broadcastIntent(Bundle data) {
        // The queue is looked up on every message rather than cached once, so the instance
        // currently held by App is the one used.
        _notificationQueue = App.getContext().getNotificationRespQueue();

        Notification notification = new Notification();
        notification.setMode(data.getString(MODE));
        notification.setContent(data.getString(CONTENT));
        notification.setTitle(data.getString(TITLE));
        notification.setContentType(data.getString(CONTENT_TYPE));
        // Passing false while the app is in the background makes enqueue clear every pending
        // notification first.
        _notificationQueue.enqueue(notification, !App.isAppIsInBackground());
    }
}
