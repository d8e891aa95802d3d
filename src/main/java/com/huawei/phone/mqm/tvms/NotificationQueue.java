/*
 * Keeps pending notifications in a LinkedList whose head is the one to show next, and owns a
 * NotificationController that fetches content before most notifications are queued. enqueue sends
 * a notification either to a fetch or, for a plain simple message, straight into the list. The
 * fetch callbacks then insert it by priority in the foreground, or at the front in the background.
 * After each insertion in these paths, the head is broadcast within the app package.
 */
package com.huawei.phone.mqm.tvms;

import android.content.Intent;

import com.huawei.ott.utils.DebugLog;
import com.huawei.phone.mqm.App;

import java.util.Iterator;
import java.util.LinkedList;

public class NotificationQueue implements NotificationControllerInterface {

    private LinkedList<Notification> list = new LinkedList<Notification>();
    NotificationController notificationController = new NotificationController(App.getContext(), this);


    public void add(Notification investigation) {
        // Inserts at the front, making the item the next one shown, without broadcasting.
        list.add(0, investigation);
    }

    /**
     * If priority doesn't matter, the whole list is cleared first.
     *
     * @param isPriorityMatter - whether queued notifications are kept.
     *
     */

    public void enqueue(Notification notification, boolean isPriorityMatter) {

        if (!isPriorityMatter) {
            list.clear();
        }

        // For example, mode "6" with no content type is added at once, and mode "6" with a content
        // type fetches plain text. Any other mode, including an absent one read as "5", goes to
        // the XML parse.
        if ((notification.getContentType() != null && !notification.getContentType().isEmpty()) || !notification.getMode().equals(Notification.SIMPLE_MESSAGE)) { // pass to parse
            if (notification.getMode().equals(Notification.SIMPLE_MESSAGE)) {
                notificationController.getSimpleNotificationContent(notification);
            } else {
                notificationController.parseXml(notification);
            }
        } else if (notification.getMode().equals(Notification.SIMPLE_MESSAGE)) { // notify immediately
            list.add(notification);
            sendNotificationBroadcast();
        }
    }


    /**
     * The item replaces the first queued item with lower priority and everything after it is dropped;
     * otherwise it is appended to the end of the queue.
     *
     * @param item - to be added into queue
     */

    private void addItembyPriorty(Notification item) {
        for (int i = 0; i < list.size(); i++) {
            // For example, with priorities [5, 3, 1], an item of 4 replaces index 1 and the tail
            // is dropped, giving [5, 4], while an item of 1 is appended, giving [5, 3, 1, 1]. An
            // item of higher priority than the head replaces the head even if it is displaying.
            if (item.getPriority() > list.get(i).getPriority()) {
                list.set(i, item);
                list.subList(i + 1, list.size()).clear();
                sendNotificationBroadcast();
                return;
            }
        }
        list.add(item);
        sendNotificationBroadcast();
    }

    public Notification dequeue() {
        return list.poll();
    }

    public int size() {
        return list.size();
    }

    public Notification peek() {
        // getFirst throws NoSuchElementException on an empty list, so callers check isEmpty first,
        // as the receiver does.
        return list.getFirst();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void clear() {
        list.clear();
    }

    public void removeItemFromQueue(Notification notificationResponse) {
        Iterator<Notification> iterator = list.iterator();
        while (iterator.hasNext()) {
            Notification notification = iterator.next();
            // Removes every entry with a matching ID, not just the first.
            if (notification.getNotificationID() == notificationResponse.getNotificationID()) {
                iterator.remove();
            }
        }
    }

    public boolean isNotificationDisplaying() {
        if (!list.isEmpty() && list.getFirst().isDisplaying()) {
            return true;
        }
        return false;
    }

    @Override
    public void onXmlParseSuccess(Notification notification) {
        if (!App.isAppIsInBackground()) {
            addItembyPriorty(notification);
        } else {
            // In the background the newest result goes to the front regardless of priority.
            list.add(0, notification);
            sendNotificationBroadcast();
        }
    }

    @Override
    public void onGetSimpleNotificationContent(Notification notification) {
        if (!App.isAppIsInBackground()) {
            addItembyPriorty(notification);
        } else {
            list.add(0, notification);
            sendNotificationBroadcast();
        }
    }

    @Override
    public void onXmlParseError(Notification notification) {

    }

    private void sendNotificationBroadcast() {
        // Only called right after an insertion, so the head is not null here.
        Notification notification = list.peek();
        Intent intent = new Intent();
        intent.setAction("com.huawei.cylara.NOTIFICATION_INTENT");
        intent.setPackage(App.getContext().getPackageName());
        intent.putExtra("Notification_Message", notification);
        DebugLog.debug("MTN_TVMS", "GcmServiceListener message is broadcasted");
        App.getContext().sendBroadcast(intent);
    }
}
