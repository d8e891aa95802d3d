/*
 * Bundles a reminder with the program and channel details needed to show it, and carries the
 * bundle between Android components as a Parcelable. The reminder controller fills one instance
 * per matched reminder and playbill through the setters. writeToParcel and the Parcel constructor
 * move the same seven fields in one fixed order: the three strings first, then the four nested
 * Parcelables.
 */
package com.huawei.ott.controller.more.reminder;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.ChannelLogo;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.ReminderContent;

public class ComboReminder implements Parcelable {

	private ReminderContent reminder;

	private String channelName;

	private ChannelLogo channelPicture;

	private String playBillStartTime;

	private String playBillEndTime;

	private Channel channel;

	private PlayBill playbill;

	/**
	 * Leaves every field null; callers fill the object through the setters.
	 */
	public ComboReminder() {

	}

	public ReminderContent getReminder() {
		return reminder;
	}

	public void setReminder(ReminderContent reminder) {
		this.reminder = reminder;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public ChannelLogo getChannelPicture() {
		return channelPicture;
	}

	public void setChannelPicture(ChannelLogo channelPicture) {
		this.channelPicture = channelPicture;
	}

	public String getPlayBillStartTime() {
		return playBillStartTime;
	}

	public void setPlayBillStartTime(String playBillStartTime) {
		this.playBillStartTime = playBillStartTime;
	}

	public String getPlayBillEndTime() {
		return playBillEndTime;
	}

	public void setPlayBillEndTime(String playBillEndTime) {
		this.playBillEndTime = playBillEndTime;
	}

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public PlayBill getPlaybill() {
		return playbill;
	}

	public void setPlaybill(PlayBill playbill) {
		this.playbill = playbill;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Rebuilds an instance from a parcel; the reads must keep the exact order of writeToParcel,
	 * because a parcel carries no field names and a swap would put one string into another field
	 * or misread the nested objects.
	 */
	public ComboReminder(Parcel source) {

		this.channelName = source.readString();

		this.playBillStartTime = source.readString();

		this.playBillEndTime = source.readString();

		// Each nested object is read with its own class's loader so the framework can find its
		// CREATOR; a null written by writeParcelable comes back as null.
		this.reminder = (ReminderContent) source
				.readParcelable(ReminderContent.class.getClassLoader());

		this.channelPicture = (ChannelLogo) source
				.readParcelable(ChannelLogo.class.getClassLoader());

		this.channel = (Channel) source.readParcelable(Channel.class
				.getClassLoader());

		this.playbill = (PlayBill) source.readParcelable(PlayBill.class
				.getClassLoader());

	}

	/**
	 * The Android framework looks up this static CREATOR field to rebuild single instances and
	 * arrays of this type from a parcel.
	 */
	public static final Parcelable.Creator<ComboReminder> CREATOR = new Parcelable.Creator<ComboReminder>() {
		public ComboReminder[] newArray(int size) {
			return new ComboReminder[size];
		}

		public ComboReminder createFromParcel(Parcel source) {
			return new ComboReminder(source);
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings are written before nested objects; keep this order in step with the Parcel
		// constructor.
		dest.writeString(this.channelName);
		dest.writeString(this.playBillStartTime);
		dest.writeString(this.playBillEndTime);
		dest.writeParcelable(this.reminder, flags);
		dest.writeParcelable(this.channelPicture, flags);
		dest.writeParcelable(this.channel, flags);
		dest.writeParcelable(this.playbill, flags);
	}

}
