/*
 * Callbacks NotificationController uses to hand a notification back after its content has been
 * fetched or parsed.
 */
package com.huawei.phone.mqm.tvms;

public interface NotificationControllerInterface {

    public void onXmlParseSuccess(Notification notification);

    public void onXmlParseError(Notification notification);

    public void onGetSimpleNotificationContent(Notification notification) ;
}
