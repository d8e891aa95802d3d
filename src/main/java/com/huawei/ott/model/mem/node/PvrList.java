/*
 * Holds two lists of recording tasks parsed from XML, one of pvr entries and one of periodpvr
 * entries, and passes them between Android components as a Parcelable. Both lists are optional and
 * stay null when absent, and both survive a Parcel round trip as null.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class PvrList implements Parcelable {

	public static final Parcelable.Creator<PvrList> CREATOR = new Parcelable.Creator<PvrList>() {

		public PvrList[] newArray(int size) {
			return new PvrList[size];
		}

		public PvrList createFromParcel(Parcel source) {
			return new PvrList(source);
		}
	};

	/**
	 * inline=true means the pvr items sit directly under this element with no wrapping list
	 * element.
	 */
	@ElementList(name = "pvr", required = false, inline = true)
	private List<PvrTask> pvrTaskList;

	/**
	 * Also inline, so periodpvr items can appear next to the pvr items under the same parent.
	 */
	@ElementList(name = "periodpvr", required = false, inline = true)
	private List<PeriodPvrTask> periodPvrTaskList;

	public PvrList() {
	}

	/**
	 * Reads the lists in the same order writeToParcel writes them: single tasks first, then
	 * periodic tasks. Each class loader lets Parcel create the matching element type.
	 */
	public PvrList(Parcel source) {
		this.pvrTaskList = source.readArrayList(PvrTask.class
				.getClassLoader());
		this.periodPvrTaskList = source.readArrayList(PeriodPvrTask.class
				.getClassLoader());
	}

	public List<PvrTask> getPvrTaskList() {
		return pvrTaskList;
	}

	public void setPvrTaskList(List<PvrTask> pvrList) {
		this.pvrTaskList = pvrList;
	}

	public List<PeriodPvrTask> getPeriodPvrTaskList() {
		return periodPvrTaskList;
	}

	public void setPeriodPvrTaskList(List<PeriodPvrTask> periodpvrList) {
		this.periodPvrTaskList = periodpvrList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList writes -1 for a null list, and readArrayList turns that back into null.
		dest.writeList(this.pvrTaskList);
		dest.writeList(this.periodPvrTaskList);
	}

}
