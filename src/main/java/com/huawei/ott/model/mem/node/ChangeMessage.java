/*
 * Holds a message record (code, type, title, URL, priority, mode) together with its display
 * settings: transparency, display time and a position box. It is parsed by Simple XML from a
 * ChangeMessage element and passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor mirror each other across seventeen values, so any field added or moved must
 * change in both at the same position. toString dumps every field into a single line.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ChangeMessage", strict = false)
public class ChangeMessage implements Parcelable {

  /**
   * Fields marked required = true (messageCode, type, priority, mode, title, msgUrl) must be
   * present in the XML or parsing fails; optional int fields that are missing keep the default 0,
   * so 0 cannot be told apart from absent.
   */
  @Element(required = true)
  private String messageCode;          // Message Id
  @Element(required = true)
  private int type;                    // Message type
  @Element(required = false)
  private String mediaCode;            // Other identification of media
  @Element(required = true)
  private int priority;                // Message Priority
  @Element(required = false)
  private int confirmFlag;             // User Confirm Flag
  /**
   * Elements with underscores in the XML, such as resend_time and send_time, are mapped by
   * explicit names; the remaining fields use their own names as element names.
   */
  @Element(name = "resend_time", required = false)
  private int resendTime;              // Resend time
  @Element(name = "send_time", required = false)
  private String sendTime;             // Send time
  @Element(required = true)
  private int mode;                    // Message mode
  @Element(required = true)
  private String title;                // Message Title
  @Element(required = false)
  private int showDirect;              // Display Mode
  @Element(required = true)
  private String msgUrl;               // Message URL
  @Element(name = "msg_alpha", required = false)
  private int msgAlpha;                // Message transparency
  @Element(name = "display_time", required = false)
  private int displayTime;             // Message Display Time
  /**
   * positionRight, positionTop, positionWidth and positionHeight together describe the display
   * box; the code stores them as given with no range or unit checks.
   */
  @Element(name = "position_right", required = false)
  private int positionRight;           // Message Display Location
  @Element(name = "position_top", required = false)
  private int positionTop;             // Message Display Location
  @Element(name = "position_width", required = false)
  private int positionWidth;           // Message Display Location
  @Element(name = "position_height", required = false)
  private int positionHeight;          // Message Display Location
  /**
   * No-argument constructor: every string field starts null and every int field 0 until set or
   * parsed.
   */
  public ChangeMessage() {

  }


  public String getMessageCode() {
    return messageCode;
  }

  public void setMessageCode(String messageCode) {
    this.messageCode = messageCode;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getMediaCode() {
    return mediaCode;
  }

  public void setMediaCode(String mediaCode) {
    this.mediaCode = mediaCode;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public int getConfirmFlag() {
    return confirmFlag;
  }

  public void setConfirmFlag(int confirmFlag) {
    this.confirmFlag = confirmFlag;
  }

  public int getResendTime() {
    return resendTime;
  }

  public void setResendTime(int resendTime) {
    this.resendTime = resendTime;
  }

  public String getSendTime() {
    return sendTime;
  }

  public void setSendTime(String sendTime) {
    this.sendTime = sendTime;
  }

  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getShowDirect() {
    return showDirect;
  }

  public void setShowDirect(int showDirect) {
    this.showDirect = showDirect;
  }

  public String getMsgUrl() {
    return msgUrl;
  }

  public void setMsgUrl(String msgUrl) {
    this.msgUrl = msgUrl;
  }

  public int getMsgAlpha() {
    return msgAlpha;
  }

  public void setMsgAlpha(int msgAlpha) {
    this.msgAlpha = msgAlpha;
  }

  public int getDisplayTime() {
    return displayTime;
  }

  public void setDisplayTime(int displayTime) {
    this.displayTime = displayTime;
  }

  public int getPositionRight() {
    return positionRight;
  }

  public void setPositionRight(int positionRight) {
    this.positionRight = positionRight;
  }

  public int getPositionTop() {
    return positionTop;
  }

  public void setPositionTop(int positionTop) {
    this.positionTop = positionTop;
  }

  public int getPositionWidth() {
    return positionWidth;
  }

  public void setPositionWidth(int positionWidth) {
    this.positionWidth = positionWidth;
  }

  public int getPositionHeight() {
    return positionHeight;
  }

  public void setPositionHeight(int positionHeight) {
    this.positionHeight = positionHeight;
  }

  /**
   * Reads in exactly the order writeToParcel writes: string, int, string, int, int, int, string,
   * int, string, int, string, then six ints. Reading an int where a string was written would shift
   * every later field.
   */
  public ChangeMessage(Parcel source) {
    messageCode = source.readString();
    type = source.readInt();
    mediaCode = source.readString();
    priority = source.readInt();
    confirmFlag = source.readInt();
    resendTime = source.readInt();
    sendTime = source.readString();
    mode = source.readInt();
    title = source.readString();
    showDirect = source.readInt();
    msgUrl = source.readString();
    msgAlpha = source.readInt();
    displayTime = source.readInt();
    positionRight = source.readInt();
    positionTop = source.readInt();
    positionWidth = source.readInt();
    positionHeight = source.readInt();
  }




  /**
   * Creator resolves without the Parcelable prefix because ChangeMessage implements Parcelable and
   * so inherits its nested type; createFromParcel delegates to the Parcel constructor.
   */
  public static final Creator<ChangeMessage> CREATOR = new Creator<ChangeMessage>() {

    @Override
    public ChangeMessage[] newArray(int size) {
      return new ChangeMessage[size];
    }

    @Override
    public ChangeMessage createFromParcel(
        Parcel source) {
      return new ChangeMessage(source);
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * This order is the wire contract with the Parcel constructor: messageCode comes first and
   * positionHeight seventeenth. Null strings survive the round trip, since Parcel writes a null
   * marker that readString turns back into null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(messageCode);
    dest.writeInt(type);
    dest.writeString(mediaCode);
    dest.writeInt(priority);
    dest.writeInt(confirmFlag);
    dest.writeInt(resendTime);
    dest.writeString(sendTime);
    dest.writeInt(mode);
    dest.writeString(title);
    dest.writeInt(showDirect);
    dest.writeString(msgUrl);
    dest.writeInt(msgAlpha);
    dest.writeInt(displayTime);
    dest.writeInt(positionRight);
    dest.writeInt(positionTop);
    dest.writeInt(positionWidth);
    dest.writeInt(positionHeight);
  }
  
  
  /**
   * String fields are wrapped in single quotes and ints are not; a null title prints as
   * title='null', so the output does not tell a null field from the literal text null.
   */
  @Override
  public String toString() {
    return
            "ChangeMessage{" +
                    "messageCode='" + messageCode + '\'' +
                    ", type=" + type +
                    ", mediaCode='" + mediaCode + '\'' +
                    ", priority=" + priority +
                    ", confirmFlag=" + confirmFlag +
                    ", resendTime=" + resendTime +
                    ", sendTime='" + sendTime + '\'' +
                    ", mode=" + mode +
                    ", title='" + title + '\'' +
                    ", showDirect=" + showDirect +
                    ", msgUrl='" + msgUrl + '\'' +
                    ", msgAlpha=" + msgAlpha +
                    ", displayTime=" + displayTime +
                    ", positionRight=" + positionRight +
                    ", positionTop=" + positionTop +
                    ", positionWidth=" + positionWidth +
                    ", positionHeight=" + positionHeight +
                    '}';
  }
}
