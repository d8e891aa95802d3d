package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.response.PVRState;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * No strict flag is set, so Simple XML's strict default applies when this class is read from XML.
 */
@Root(name = "QueryPeriodPVRReq")
public class QueryPeriodPVRRequest extends BaseRequest implements Parcelable {

	public static final Parcelable.Creator<QueryPeriodPVRRequest> CREATOR = new Parcelable.Creator<QueryPeriodPVRRequest>() {

		@Override
		public QueryPeriodPVRRequest[] newArray(int size) {
			return new QueryPeriodPVRRequest[size];
		}

		@Override
		public QueryPeriodPVRRequest createFromParcel(Parcel source) {
			return new QueryPeriodPVRRequest(source);
		}

	};

	/**
	 * Query the Personal Video Recorder(PVR) type List. 1: Tasks to be recorded. 0: Recorded programs.
	 */
	@Element(name = "type", required = true)
	private Integer periodPVRtype;

	/**
	 * Number of activities requested. The default value is 100.
	 * */
	@Element(name = "count", required = true)
	private Integer count = 100;

	/**
	 * Skip the number of activities. A query is started from 0.
	 * */
	@Element(name = "offset", required = true)
	private Integer offset = 0;

	/**
	 * Comma separated list of task state values to query.
	 */
	@Element(name = "status", required = false)
	private String periodPVRStateList;

	/**
	 * Indicates whether to query your IPTV authorization: "0" does not query this, "1" query this; 0 is chosen by default
	 */
	@Element(name = "isFilter", required = false)
	private Integer periodIsFilter;

	@Element(name = "seriesType", required = false)
	private Integer periodPVRSeriesType;

	/**
	 * count starts at 100 and offset at 0. type has no default and is a required element, so set
	 * it before sending.
	 */
	public QueryPeriodPVRRequest() {
		super();
	}

	/**
	 * Read order is state list, type, isFilter, series type, count, offset. It must match
	 * writeToParcel.
	 */
	public QueryPeriodPVRRequest(Parcel source) {
		super(source);
		this.periodPVRStateList = source.readString();
		this.periodPVRtype = (Integer) source.readValue(Integer.class.getClassLoader());
		this.periodIsFilter = (Integer) source.readValue(Integer.class.getClassLoader());
		this.periodPVRSeriesType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.count = (Integer) source.readValue(Integer.class.getClassLoader());
		this.offset = (Integer) source.readValue(Integer.class.getClassLoader());
	}
	/**
	 * @return Integer  Query cyclic recording PVR type
	 */		
	public int getSeriesType() {
		// Unboxes the stored value, so seriesType must have been set, or carried in the parcel,
		// before this is called.
		return this.periodPVRSeriesType;
	}
	/**
	 * @param seriesType  Query cyclic recording PVR type
	 */	
	public void setSeriesType(int seriesType) {
		this.periodPVRSeriesType = seriesType;
	}
	/**
	 * @param stateList  states joined into a comma separated list; null or empty clears it
	 */	
	public void setStateList(List<PVRState> stateList) {
		// Null or empty input leaves list null, which clears any earlier state filter and drops
		// status from the XML.
		String list = null;
		if (stateList != null && !stateList.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			for (PVRState pvrRequestState : stateList) {
				// A comma goes before every value, and the first one is cut off afterwards.
				// Example: values 0 and 2 build ",0,2", which becomes "0,2".
				builder.append(',');
				builder.append(String.valueOf(pvrRequestState.getValue()));
			}
			// Safe to cut here because the list is non-empty, so the builder starts with a comma.
			list = builder.substring(1);
		}
		this.periodPVRStateList = list;
	}

	public Integer getType() {
		return periodPVRtype;
	}

	public void setType(Integer type) {
		this.periodPVRtype = type;
	}
	/**
	 * @return Integer  Indicates whether to query your IPTV authorization.
	 */	
	public Integer getIsFilter() {
		return this.periodIsFilter;
	}
	/**
	 * @param isFilter  Indicates whether to query your IPTV authorization.
	 */		
	public void setIsFilter(Integer isFilter) {
		this.periodIsFilter = isFilter;
	}
	/**
	 * @return Integer  Number of activities requested.
	 */	
	public Integer getCount() {
		return count;
	}
	/**
	 * @return Integer  Skip the number of activities. A query is started from 0.
	 */	
	public Integer getOffset() {
		return offset;
	}
	/**
	 * @param count  Number of activities requested. The default value is 100.
	 */	
	public void setCount(Integer count) {
		this.count = count;
	}
	/**
	 * @param offset  Skip the number of activities. A query is started from 0.
	 */	
	public void setOffset(Integer offset) {
		this.offset = offset;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.periodPVRStateList);
		dest.writeValue(this.periodPVRtype);
		dest.writeValue(this.periodIsFilter);
		dest.writeValue(this.periodPVRSeriesType);
		dest.writeValue(this.count);
		dest.writeValue(this.offset);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
