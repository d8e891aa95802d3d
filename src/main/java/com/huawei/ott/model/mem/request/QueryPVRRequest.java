package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.FilterParameter;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.response.PVRState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Serialized as QueryPVRReq. Unknown elements are ignored when reading, because strict is false.
 */
@Root(name = "QueryPVRReq", strict = false)
public class QueryPVRRequest extends BaseRequest implements Parcelable {

	public static final Parcelable.Creator<QueryPVRRequest> CREATOR = new Parcelable.Creator<QueryPVRRequest>() {

		@Override
		public QueryPVRRequest[] newArray(int size) {
			return new QueryPVRRequest[size];
		}

		@Override
		public QueryPVRRequest createFromParcel(Parcel source) {
			return new QueryPVRRequest(source);
		}

	};

	/**
	 * Query the Personal Video Recorder(PVR) ID-list. 1: Tasks to be recorded. 0: Recorded programs.
	 */
	@Element(name = "type", required = true)
	private Integer pvrProfileType;

	/**
	 * Query the record task, select the recording, failed, being recorded to the task. 0,1 all data. 0 only be recorded
	 * data. 1 arrive recording failure and being recorded work volume. The default value is 1
	 */
	@Element(name = "pvrType", required = false)
	private Integer pvrType;

	/**
	 * Number of activities requested. The default value is 100.
	 */
	@Element(name = "count", required = true)
	private Integer pvrRequestCount = 100;

	/**
	 * Skip the number of activities. A query is started from 0.
	 */
	@Element(name = "offset", required = true)
	private Integer pvrRequestOffset = 0;

	/**
	 * Comma separated list of task states to query.
	 */
	@Element(name = "status", required = false)
	private String stateList;

	/**
	 * Return sub task or not.
	 */
	@Element(name = "expandSubTask", required = false)
	private Integer expandSubTask;

	/**
	 * Sort types, 1.Sort records by record initiation time and arrears. 2.Sort records by record initiation time and
	 * arrears.
	 */

	@Element(name = "orderType", required = false)
	private Integer orderType;

	/**
	 * Whether to query your IPTV authorization, "0" do not check, the "1" check; 0 (default)
	 */

	@Element(name = "isFilter", required = false)
	private Integer isFilter;

	/**
	 * filterlist, including one or more filters, such as ProfileID, BeginTime, EndTime, ID, EPGName...
	 */
	@ElementList(name = "filterlist", required = false)
	private List<FilterParameter> filterList;

	/**
	 * Get exclude list
	 */
	@Element(name = "excluderlist", required = false)
	private String excluderList;

	/**
	 * Whether query series task, 0: yes, 1: no, default value 1
	 */
	@Element(name = "isReturnSeriesTask", required = false)
	private Integer isReturnSeriesTask;

	public Integer getIsReturnSeriesTask() {
		return isReturnSeriesTask;
	}

	public void setIsReturnSeriesTask(Integer isReturnSeriesTask) {
		this.isReturnSeriesTask = isReturnSeriesTask;
	}

	public String getStateList() {
		return stateList;
	}

	public void setStateList(String stateList) {
		this.stateList = stateList;
	}

	/**
	 * Set record type
	 * 
	 * @param isRecording
	 *            true: query not recorded task; false: query recorded, record failed and is recording
	 *            task
	 */
	public void setRecordType(boolean isRecording) {
		// Overwrites any state list set earlier through setStateList.
		String statusTemp = null;
		if (isRecording) {
			// true selects tasks not yet recorded, which is a single state.
			statusTemp = PVRState.getStateList(Arrays.asList(PVRState.NOT_RECORDED));
		} else {
			// false selects three states: recorded, failed and in progress.
			statusTemp = PVRState.getStateList(Arrays.asList(PVRState.RECORDED, PVRState.RECORDING_FAILED,
					PVRState.RECORDING));
		}
		this.stateList = statusTemp;
	}

	public void setIsFilter(Integer isFilter) {
		this.isFilter = isFilter;
	}

	public Integer getIsFilter() {
		return this.isFilter;
	}

	public Integer getType() {
		return pvrProfileType;
	}

	public void setType(Integer profileType) {
		this.pvrProfileType = profileType;
	}

	public Integer getOffset() {
		return pvrRequestOffset;
	}

	public void setOffset(Integer requestOffset) {
		this.pvrRequestOffset = requestOffset;
	}

	public Integer getCount() {
		return pvrRequestCount;
	}

	public void setCount(Integer requestCount) {
		this.pvrRequestCount = requestCount;
	}

	public Integer getPvrType() {
		return pvrType;
	}

	public void setPvrType(Integer pvrType) {
		this.pvrType = pvrType;
	}

	public Integer getExpandSubTask() {
		return expandSubTask;
	}

	public void setExpandSubTask(Integer expandSubTask) {
		this.expandSubTask = expandSubTask;
	}

	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}

	public List<FilterParameter> getFilterList() {
		return filterList;
	}

	public void setFilterList(List<FilterParameter> filterList) {
		this.filterList = filterList;
	}

	public String getExcluderList() {
		return excluderList;
	}

	public void setExcluderList(String excluderList) {
		this.excluderList = excluderList;
	}

	/**
	 * Read order follows writeToParcel, not the field declaration order: stateList comes first.
	 */
	public QueryPVRRequest(Parcel source) {
		super(source);
		this.stateList = source.readString();
		this.pvrProfileType = (Integer) source.readValue(Integer.class.getClassLoader());
		// A parcel value replaces the field defaults of 100 and 0, including null if null was
		// written.
		this.pvrRequestCount = (Integer) source.readValue(Integer.class.getClassLoader());
		this.pvrRequestOffset = (Integer) source.readValue(Integer.class.getClassLoader());
		this.pvrType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.expandSubTask = (Integer) source.readValue(Integer.class.getClassLoader());
		this.orderType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.isFilter = (Integer) source.readValue(Integer.class.getClassLoader());
		// A null list that was written comes back as null. The FilterParameter class loader is
		// needed to rebuild the elements.
		this.filterList = source.readArrayList(FilterParameter.class.getClassLoader());
		this.excluderList = source.readString();
		this.isReturnSeriesTask = (Integer) source.readValue(Integer.class.getClassLoader());
	}

	/**
	 * The profile filter is decided once, at construction time. A profile change after this point
	 * does not update it. The Parcel constructor skips this lookup and takes the list from the
	 * parcel instead.
	 */
	public QueryPVRRequest() {
		SessionService.getInstance();
		// If there is no session profile, or the profile is super, filterList stays null and
		// filterlist is left out of the XML.
		MultiProfile currentProfile = SessionService.getProfile();
		// Non-super profiles only see their own recordings
		if (currentProfile != null && !currentProfile.isSuper()) {
			ArrayList<FilterParameter> filter = new ArrayList<FilterParameter>();
			// Restricts results to recordings whose PROFILEID matches the current profile.
			filter.add(new FilterParameter("PROFILEID", currentProfile.getId()));
			// A later setFilterList call replaces this whole list, which drops the profile filter
			// unless it is added again.
			setFilterList(filter);
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.stateList);
		dest.writeValue(this.pvrProfileType);
		dest.writeValue(this.pvrRequestCount);
		dest.writeValue(this.pvrRequestOffset);
		dest.writeValue(this.pvrType);
		dest.writeValue(this.expandSubTask);
		dest.writeValue(this.orderType);
		dest.writeValue(this.isFilter);
		dest.writeList(this.filterList);
		dest.writeString(this.excluderList);
		dest.writeValue(this.isReturnSeriesTask);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
