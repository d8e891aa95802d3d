/*
 * Holds the reply to a PeriodPVRMgmt request, deserialized by Simple XML from a PeriodPVRMgmtResp
 * element and passed between Android components as a Parcelable. Strict is false, so unknown child
 * elements are ignored, and every mapped field is optional. writeToParcel writes the inherited
 * fields first, then the task id, the required space and the success task list. The Parcel
 * constructor reads them back in exactly that order, so the two must change together.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PeriodPVRMgmtResp", strict = false)
public class PeriodPVRMgmtResponse extends BaseActionResponse implements Parcelable{

	@Element(name = "periodPVRTaskId", required = false)
	private String periodPVRTaskId;
	
	@Element(name = "requiredSpace", required = false)
	private int requiredSpace=-1;
	
	@ElementList(name = "successTask", required = false)
	private List<String> successTask;
	
	public int getRequiredSpace() {
		return requiredSpace;
	}
	public void setRequiredSpace(int requiredSpace) {
		this.requiredSpace = requiredSpace;
	}
	public List<String> getSuccessTask() {
		return successTask;
	}
	public void setSuccessTask(List<String> successTask) {
		this.successTask = successTask;
	}
	public String getPeriodPVRTaskId() {
		return periodPVRTaskId;
	}
	public void setPeriodPVRTaskId(String periodPVRTaskId) {
		this.periodPVRTaskId = periodPVRTaskId;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(periodPVRTaskId);
		dest.writeInt(requiredSpace);
		dest.writeStringList(successTask);
	}
	
	public static final Parcelable.Creator<PeriodPVRMgmtResponse> CREATOR = new Parcelable.Creator<PeriodPVRMgmtResponse>() {

		@Override
		public PeriodPVRMgmtResponse[] newArray(int size) {
			return new PeriodPVRMgmtResponse[size];
		}

		@Override
		public PeriodPVRMgmtResponse createFromParcel(Parcel source) {
			return new PeriodPVRMgmtResponse(source);
		}
	};
	
	public PeriodPVRMgmtResponse() {}

	public PeriodPVRMgmtResponse(Parcel source) {
		super(source);
		this.periodPVRTaskId = source.readString();
		this.requiredSpace = source.readInt();
		this.successTask = source.createStringArrayList();
	}
}
