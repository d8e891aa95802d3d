/*
 * Reacts to broadcasts about the shared NotificationQueue. When the extras say the current
 * notification has ended, it drops the queue head, and if the new head is not already on screen it
 * shows it. In the foreground the head is marked displaying and passed to NotificationService
 * directly. Otherwise a system notification is posted whose tap starts the same service with the
 * head attached.
 */
package com.huawei.phone.mqm.tvms;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;
import com.huawei.phone.mqm.utils.NotificationUtil;
import com.cylara.R;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    NotificationQueue _notificationQueue;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched on each broadcast so the receiver always works on the queue instance held by
        // App.
        _notificationQueue = App.getContext().getNotificationRespQueue();
        // Broadcasts without extras are ignored entirely, so even a waiting head is not shown.
        if (intent != null && intent.getExtras() != null) {
            if (intent.getExtras().getBoolean("NOTIFICATION_ENDED")) {
                DebugLog.debug("MTN_TVMS", "NotificationBroadCastReceiver - " +
                        "Notification is finished, trying to show new notification");

                // remove old notification from queue
                DebugLog.debug("MTN_TVMS", "NotificationBroadCastReceiver - " +
                        "Notification queue size before dequeue " + _notificationQueue.size());
                // The head is taken to be the notification that just ended; poll on an empty queue
                // returns null and changes nothing.
                _notificationQueue.dequeue();
            }

            // if there is another notification in the queue, show it up
            if (!_notificationQueue.isNotificationDisplaying()) {
                // The displaying flag on the head keeps the service from being started again for a
                // notification already on screen.
                sendNotification(context);
            }
        }
    }

    /**
     * If application is live and on foreground start NotificationService for the first notification
     * in queue. Otherwise create a top notification with the first notification in queue.
     *
     * @param context - Context of the caller.
     *
     */
    private void sendNotification(Context context) {
        if (!_notificationQueue.isEmpty()) {
            // The app counts as live when App holds a current activity; only live and foreground
            // leads to the in-app path.
            if (isApplicationLive()) {
                if (!App.isAppIsInBackground()) {
                    DebugLog.debug("MTN_TVMS", "Application is live and on foreground," +
                            " NotificationActivity is created.");
                    // Marked before the service starts so that a later broadcast does not start it
                    // again. The background paths leave the flag false, so repeated broadcasts can
                    // post further system notifications for the same head.
                    _notificationQueue.peek().setDisplaying(true);
                    Intent i = new Intent(context, NotificationService.class);
                    i.putExtra("Notification_Response", _notificationQueue.peek());
                    context.startService(i);
                } else {
                    DebugLog.debug("MTN_TVMS", "Application is live and on background," +
                            " top notification is created.");
                    createTopNotification(context, NotificationService.class, _notificationQueue.peek());
                }
            } else {
                DebugLog.debug("MTN_TVMS", "Application is not live, top notification is created.");
                createTopNotification(context, NotificationService.class, _notificationQueue.peek());
            }
        }
    }

    private boolean isApplicationLive() {
        return App.getContext().getCurActivity() != null;
    }

    private void createTopNotification(Context context, Class directionClass, Notification notification) {
        // The same ID keys both the PendingIntent request code and the posted notification, so
        // each posting keeps its own tap intent.
        int ID = NotificationUtil.getID();

        Intent intent = new Intent(context, directionClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Notification_Response", notification);
        // Set only on this path; the direct foreground start sends no such extra.
        intent.putExtra("IS_TOP_NOTIFICATION", true);

        // FLAG_ONE_SHOT lets the pending intent fire only once.
        PendingIntent resultPendingIntent = PendingIntent.getService(context, ID,
                intent, PendingIntent.FLAG_ONE_SHOT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getTopNotificationContent())
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(resultPendingIntent);

        // Show the full notification with expand style
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
        // The expanded style repeats the title and bar text so long content is not cut to one line
        // when expanded.
        bigTextStyle.bigText(notification.getTopNotificationContent())
                .setBigContentTitle(notification.getTitle());

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(ID, notificationBuilder.build());
    }
}
