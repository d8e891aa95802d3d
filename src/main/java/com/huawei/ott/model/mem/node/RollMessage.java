/*
 * Represents a scrolling on-screen message decoded from a "RollMessage" XML element and carried
 * between Android components as a Parcelable. Only messageCode is required in the XML; absent
 * string elements stay null and the three int fields stay 0. Most fields have a getter and a
 * setter, but channelID and programmeID can be filled only by the XML parse or by the Parcel
 * constructor. The Parcel constructor and writeToParcel must walk the fields in the same sequence
 * with matching readInt/writeInt and readString/writeString calls.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Roll message.
 */
@Root(name = "RollMessage", strict = false)
public class RollMessage implements Parcelable {

	/**
	 * Elements without a name attribute use the field name, so the tags here are messageCode,
	 * taskType and so on, while the three roll fields below use explicit underscore names.
	 */
	@Element(required = true)
	private String messageCode;
	@Element(required = false)
	private String taskType;
	/**
	 * As an int, a missing priority element reads as 0 and cannot be told apart from an explicit
	 * 0.
	 */
	@Element(required = false)
	private int priority;
	@Element(required = false)
	private String confirmFlag;
	@Element(required = false)
	private String sendTime;
	@Element(required = false)
	private String resendTime;
	@Element(required = false)
	private String validTime;
	@Element(required = false)
	private String programCode;
	@Element(required = false)
	private String mode;
	@Element(required = false)
	private String title;
	@Element(required = false)
	private String content;
	@Element(required = false)
	private String channelID;
	@Element(required = false)
	private String programmeID;
	/**
	 * Exposed as getRollContentType and setRollContentType, though the XML tag is still
	 * contentType.
	 */
	@Element(required = false)
	private String contentType;
	@Element(name = "roll_mode", required = false)
	private String rollMode;
	@Element(name = "roll_times", required = false)
	private int rollTimes;
	@Element(name = "roll_speed", required = false)
	private int rollSpeed;


	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getConfirmFlag() {
		return confirmFlag;
	}

	public void setConfirmFlag(String confirmFlag) {
		this.confirmFlag = confirmFlag;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getResendTime() {
		return resendTime;
	}

	public void setResendTime(String resendTime) {
		this.resendTime = resendTime;
	}

	public String getValidTime() {
		return validTime;
	}

	public void setValidTime(String validTime) {
		this.validTime = validTime;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getRollContentType() {
		return contentType;
	}

	public void setRollContentType(String contentType) {
		this.contentType = contentType;
	}

	public int getRollSpeed() {
		return rollSpeed;
	}
	
	public void setRollSpeed(int rollSpeed) {
		this.rollSpeed = rollSpeed;
	}

	public int getRollTimes() {
		return rollTimes;
	}

	public void setRollTimes(int rollTimes) {
		this.rollTimes = rollTimes;
	}

	public String getRollMode() {
		return rollMode;
	}

	public void setRollMode(String rollMode) {
		this.rollMode = rollMode;
	}


	/**
	 * No setters exist for channelID and programmeID, so code outside this class can only read
	 * them.
	 */
	public String getRolledChannelID(){
		return channelID;
	}
	
	public String getProgrammeID(){
		return programmeID;
	}
	/**
	 * Lets callers create an empty instance and fill it through the setters.
	 */
	public RollMessage(){
		
	}
	/**
	 * Order: messageCode, taskType, the priority int, twelve strings from confirmFlag to rollMode,
	 * then rollTimes and rollSpeed as ints; any mismatch with writeToParcel shifts every later
	 * field.
	 */
	public RollMessage(Parcel source) {
		messageCode=source.readString();
		taskType=source.readString();
		priority=source.readInt();
		confirmFlag=source.readString();
		sendTime=source.readString();
		resendTime=source.readString();
		validTime=source.readString();
		programCode=source.readString();
		mode=source.readString();
		title=source.readString();
		content=source.readString();
		channelID=source.readString();
		programmeID=source.readString();
		contentType=source.readString();
		rollMode=source.readString();
		rollTimes=source.readInt();
		rollSpeed=source.readInt();
	}

	
	/**
	 * createFromParcel hands the parcel to the Parcel constructor; newArray supplies the typed
	 * array Android needs when unparceling arrays of this class.
	 */
	public static final Parcelable.Creator<RollMessage> CREATOR = new Parcelable.Creator<RollMessage>() {

		public RollMessage[] newArray(int size) {
			return new RollMessage[size];
		}

		public RollMessage createFromParcel(Parcel source) {
			return new RollMessage(source);
		}
	};


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString returns it as null, so unset strings survive the
		// round trip, while the ints are written whatever their value.
		dest.writeString(messageCode);
		dest.writeString(taskType);
		dest.writeInt(priority);
		dest.writeString(confirmFlag);
		dest.writeString(sendTime);
		dest.writeString(resendTime);
		dest.writeString(validTime);
		dest.writeString(programCode);
		dest.writeString(mode);
		dest.writeString(title);
		dest.writeString(content);
		dest.writeString(channelID);
		dest.writeString(programmeID);
		dest.writeString(contentType);
		dest.writeString(rollMode);
		dest.writeInt(rollTimes);
		dest.writeInt(rollSpeed);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// The field order here is independent of the parcel order, so it can be changed without
		// affecting unparceling.
		return "RollMessage{" +
				"messageCode='" + messageCode + '\'' +
				", taskType='" + taskType + '\'' +
				", priority='" + priority + '\'' +
				", confirmFlag='" + confirmFlag + '\'' +
				", sendTime='" + sendTime + '\'' +
				", resendTime='" + resendTime + '\'' +
				", validTime='" + validTime + '\'' +
				", programCode='" + programCode + '\'' +
				", mode='" + mode + '\'' +
				", title='" + title + '\'' +
				", content='" + content + '\'' +
				", channelID='" + channelID + '\'' +
				", programmeID='" + programmeID + '\'' +
				", rollSpeed=" + rollSpeed +
				", rollTimes=" + rollTimes +
				", rollMode='" + rollMode + '\'' +
				", contentType='" + contentType + '\'' +
				'}';
	}
}
