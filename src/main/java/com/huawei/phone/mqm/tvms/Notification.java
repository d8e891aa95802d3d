/*
 * Holds one push notification as it moves from the push listener through the queue, the content
 * fetches and the display service, and is parcelled so it can travel inside Intents. Getters for
 * type, mode and domain substitute fixed defaults when the stored value is null or empty.
 * Attaching a RollMessage or ChangeMessage copies that message's priority and text into the
 * notification, and those copies drive queue ordering and the text shown in the system
 * notification bar.
 */
package com.huawei.phone.mqm.tvms;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ChangeMessage;
import com.huawei.ott.model.mem.node.RollMessage;

public class Notification implements Parcelable {

    /**
     * If mode is 0, it is a Rolling Message.
     */
    public static final String SCROLL_MESSAGE = "0";

    /**
     * Mode values; of these, NotificationQueue compares only against SIMPLE_MESSAGE, which selects
     * the plain-text fetch path.
     */
    public static final String INTERACTIVE_MESSAGE = "2";
    public static final String SIMPLE_MESSAGE = "6";

    /**
     * Compared by NotificationQueue.removeItemFromQueue to find entries; it stays 0 when never
     * set, so all unset notifications match each other.
     */
    private int notificationID;
    private String title;
    private String type;
    private String mode;
    private String domain;
    private String content;
    private String contentType;
    private String sendTime;
    private String validTime;
    private String mediaCode;
    private String iptvUrl;
    private String reserve;
    private int priority;
    /**
     * Set by the broadcast receiver when the queue head is handed to NotificationService; it is
     * not written to the Parcel, so a copy read back from an Intent always has it false.
     */
    private boolean isDisplaying;
    /**
     * Short text for the system notification bar, filled from the attached RollMessage content or
     * ChangeMessage title.
     */
    private String topNotificationContent;
    private RollMessage rollMessage;
    private ChangeMessage changeMessage;

    public int getNotificationID() {
        return this.notificationID;
    }

    public void setNotificationID(int notificationID) {
        this.notificationID = notificationID;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDisplaying() {
        return this.isDisplaying;
    }

    public void setDisplaying(boolean displaying) {
        this.isDisplaying = displaying;
    }

    public String getType() {
        return isValid(this.type) ? this.type : "0";
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A missing mode reads as "5", which is not SIMPLE_MESSAGE, so NotificationQueue.enqueue sends
     * such a notification to the XML parse path.
     */
    public String getMode() {
        return isValid(this.mode) ? this.mode : "5";
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDomain() {
        return isValid(this.domain) ? this.domain : "1";
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getValidTime() {
        return this.validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getMediaCode() {
        return this.mediaCode;
    }

    public void setMediaCode(String mediaCode) {
        this.mediaCode = mediaCode;
    }

    public String getIptvUrl() {
        return iptvUrl;
    }

    public void setIptvUrl(String url) {
        this.iptvUrl = url;
    }

    public String getReserve() {
        return this.reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Treats null and the empty string alike as absent.
     */
    private boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }

    public RollMessage getRollMessage() {
        return rollMessage;
    }

    public void setRollMessage(RollMessage rollMessage) {
        // Priority and bar text are only overwritten for a non-null message; passing null clears
        // the message but keeps the previous priority and text.
        if (rollMessage != null) {
            this.priority = rollMessage.getPriority();
            this.topNotificationContent = rollMessage.getContent();
        }
        this.rollMessage = rollMessage;
    }

    public ChangeMessage getChangeMessage() {
        return changeMessage;
    }

    public void setChangeMessage(ChangeMessage changeMessage) {
        // Same rule as setRollMessage; NotificationController calls this one second, so when both
        // messages are present the change message's priority and title win.
        if (changeMessage != null) {
            this.priority = changeMessage.getPriority();
            this.topNotificationContent = changeMessage.getTitle();
        }
        this.changeMessage = changeMessage;
    }

    public String getTopNotificationContent() {
        // Falls back to the full content when no bar text is set or it is empty, as for a simple
        // message whose content was replaced by fetched text.
        return ((this.topNotificationContent != null && !this.topNotificationContent.isEmpty()) ? this.topNotificationContent : this.content);
    }

    public void setTopNotificationContent(String content) {
        this.topNotificationContent = content;
    }

    public Notification() {

    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; a new field has to go at
     * the same position in both methods, or every later value shifts.
     */
    public Notification(Parcel parcel) {
        this.notificationID = parcel.readInt();
        this.title = parcel.readString();
        this.type = parcel.readString();
        this.mode = parcel.readString();
        this.domain = parcel.readString();
        this.content = parcel.readString();
        this.contentType = parcel.readString();
        this.sendTime = parcel.readString();
        this.validTime = parcel.readString();
        this.mediaCode = parcel.readString();
        this.iptvUrl = parcel.readString();
        this.reserve = parcel.readString();
        this.priority = parcel.readInt();
        this.topNotificationContent = parcel.readString();
        // This class's loader is passed so the nested Parcelable messages can be instantiated
        // while unparcelling.
        this.rollMessage = parcel.readParcelable(Notification.class.getClassLoader());
        this.changeMessage = parcel.readParcelable(Notification.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.notificationID);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        parcel.writeString(this.mode);
        parcel.writeString(this.domain);
        parcel.writeString(this.content);
        parcel.writeString(this.contentType);
        parcel.writeString(this.sendTime);
        parcel.writeString(this.validTime);
        parcel.writeString(this.mediaCode);
        parcel.writeString(this.iptvUrl);
        parcel.writeString(this.reserve);
        parcel.writeInt(this.priority);
        parcel.writeString(this.topNotificationContent);
        parcel.writeParcelable(this.rollMessage, flags);
        parcel.writeParcelable(this.changeMessage, flags);
    }

    /**
     * Required by Parcelable so Intents carrying a Notification can rebuild it.
     */
    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }

        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }
    };

    @Override
    public String toString() {
        // Omits the ID, bar text and attached messages, and prints the raw fields rather than the
        // defaulted getter values.
        return "Notification{" +
                "title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", mode='" + mode + '\'' +
                ", domain='" + domain + '\'' +
                ", content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", validTime='" + validTime + '\'' +
                ", mediaCode='" + mediaCode + '\'' +
                ", iptvUrl='" + iptvUrl + '\'' +
                ", reserve='" + reserve + '\'' +
                ", priority='" + priority + '\'' +
                ", isDisplaying=" + isDisplaying +
                '}';
    }

}
