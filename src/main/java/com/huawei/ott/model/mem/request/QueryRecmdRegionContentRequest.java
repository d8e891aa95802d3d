package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Query information about content in a recommendation region.
 */
@Root(name = "QueryRecmdRegionContentReq")
public class QueryRecmdRegionContentRequest extends BaseRequest implements Parcelable{

	/**
	 * Group ID of a recommendation region content Y Group ID of a recommendation
	 * region content.
	 */

	@Element(name = "recmdRegionID", required = true)
	private String recmdRegionID;

	public String getRecmdRegionID() {
		return recmdRegionID;
	}

	public void setRecmdRegionID(String recmdRegionID) {
		this.recmdRegionID = recmdRegionID;
	}
	
	/**
	 * Type of the contents ordered in the recommendation region (1: channel, 2:
	 * program) The default value is 1
	 */
	@Element(name = "contenttype", required = false)
	private String regionContentType;
	
	public String getRegionContentType() {
		return regionContentType;
	}

	public void setRegionContentType(String regionContentType) {
		this.regionContentType = regionContentType;
	}

	/**
	 * Mode of arranging the recommendation information (0: static, 1: dynamic)
	 * The default value is 0.
	 */
	@Element(name = "orderType", required = false)
	private Integer orderType;
	 
	public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
	}
	
	/**
	 * Start time of the EPG queried at the same time Accurate to second,
	 * indicating the start time of the EPG queried at the same time. A TIME
	 * string is the number of physical seconds from January 1, 1970 (UTC).If
	 * leaving this parameter empty, the CMS uses the current time by default.
	 */

	@Element(name = "beginTime", required = false)
	private String beginTime;
	
	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	
	/**
	 * Maximum number of returned entries
	 */
	@Element(name = "count", required = false)
	private Integer count;
	
	
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
	/**
	 * Leaves every field null. recmdRegionID is required, so set it before sending.
	 */
	public QueryRecmdRegionContentRequest() {

	}
	
	/**
	 * Only the required region ID is set here; the optional fields stay null.
	 */
	public QueryRecmdRegionContentRequest(String recmdRegionID) {
	    super() ;
		this.recmdRegionID = recmdRegionID;
	}
		
    /**
     * Same as the five-argument form, but orderType is left null.
     */
    public QueryRecmdRegionContentRequest(String recmdRegionID, String regionContentType, String beginTime, Integer count) {
        super() ;
        this.recmdRegionID = recmdRegionID;
        this.regionContentType = regionContentType;
        this.beginTime = beginTime;
        this.count = count;
    }
    
    /**
     * All optional fields are nullable objects, so passing null for any of them leaves it unset.
     */
    public QueryRecmdRegionContentRequest(String recmdRegionID, String regionContentType, Integer orderType, String beginTime, Integer count) {
        super() ;
        this.recmdRegionID = recmdRegionID;
        this.regionContentType = regionContentType;
        this.orderType = orderType;
        this.beginTime = beginTime;
        this.count = count;
    }

	/**
	 * Reads in the exact order writeToParcel writes: base fields, recmdRegionID,
	 * regionContentType, orderType, beginTime, count. Changing one side alone shifts every later
	 * field.
	 */
	public QueryRecmdRegionContentRequest(Parcel in) {
		super(in);
		this.recmdRegionID = in.readString();
		this.regionContentType = in.readString();
		// orderType and count are Integer and go through readValue, so a null survives the round
		// trip.
		this.orderType = (Integer)in.readValue(Integer.class.getClassLoader());
		this.beginTime = in.readString();
		this.count = (Integer)in.readValue(Integer.class.getClassLoader());
	}
	
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags) ;
        dest.writeString(recmdRegionID);
        dest.writeString(regionContentType);
        dest.writeValue(orderType);
        dest.writeString(beginTime);
        dest.writeValue(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Parcelable.Creator<QueryRecmdRegionContentRequest> CREATOR = new Parcelable.Creator<QueryRecmdRegionContentRequest>() {
        @Override
        public QueryRecmdRegionContentRequest[] newArray(int size) {
            return new QueryRecmdRegionContentRequest[size];
        }

        @Override
        public QueryRecmdRegionContentRequest createFromParcel(Parcel in) {
            return new QueryRecmdRegionContentRequest(in);
        }
    };
	
}
