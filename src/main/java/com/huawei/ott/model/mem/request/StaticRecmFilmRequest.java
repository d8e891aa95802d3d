/*
 * Describes a StaticRecmFilmReq element with required count and offset for paging, plus optional
 * network, rating ID, scenario and region ID values. Count and offset are primitives, while the
 * optional numbers are boxed Integers, so null can mean "not set" and the element is then omitted
 * from the XML. The Parcel constructor reads the base fields and then the six fields in the order
 * writeToParcel writes them, using readValue and writeValue so that null Integers survive the
 * round trip.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Class representing StaticRecmFilmReq.
 * 
 *
 */
@Root(name = "StaticRecmFilmReq")
public class StaticRecmFilmRequest extends BaseRequest implements Parcelable {

	@Element(name = "count", required = true)
	private int staticRecmFilmCount;

	@Element(name = "offset", required = true)
	private int staticRecmFilmOffset;

	/**
	 * Null by default, so it is left out of the request unless set.
	 */
	@Element(name = "network", required = false)
	private Integer staticRecmFilmNetwork;
	
	@Element(name = "ratingId", required = false)
	private Integer staticRecmFilmRatingId;
	
	@Element(name = "scenario", required = false)
	private String staticRecmFilmScenario;
	
	@Element(name = "recmdRegionID", required = false)
	private String staticRecmFilmRecmdRegionID;

	public int getStaticRecmFilmCount() {
		return staticRecmFilmCount;
	}

	public void setStaticRecmFilmCount(int staticRecmFilmCount) {
		this.staticRecmFilmCount = staticRecmFilmCount;
	}

	public int getStaticRecmFilmOffset() {
		return staticRecmFilmOffset;
	}

	public void setStaticRecmFilmOffset(int staticRecmFilmOffset) {
		this.staticRecmFilmOffset = staticRecmFilmOffset;
	}

	public Integer getStaticRecmFilmNetwork() {
		return staticRecmFilmNetwork;
	}

	public void setStaticRecmFilmNetwork(Integer staticRecmFilmNetwork) {
		this.staticRecmFilmNetwork = staticRecmFilmNetwork;
	}

	public Integer getStaticRecmFilmRatingId() {
		return staticRecmFilmRatingId;
	}

	public void setStaticRecmFilmRatingId(Integer staticRecmFilmRatingId) {
		this.staticRecmFilmRatingId = staticRecmFilmRatingId;
	}

	public String getStaticRecmFilmScenario() {
		return staticRecmFilmScenario;
	}

	public void setStaticRecmFilmScenario(String staticRecmFilmScenario) {
		this.staticRecmFilmScenario = staticRecmFilmScenario;
	}

	public String getStaticRecmFilmRecmdRegionID() {
		return staticRecmFilmRecmdRegionID;
	}

	public void setStaticRecmFilmRecmdRegionID(String staticRecmFilmRecmdRegionID) {
		this.staticRecmFilmRecmdRegionID = staticRecmFilmRecmdRegionID;
	}

	/**
	 * Leaves count and offset at 0, which are still sent because both elements are required.
	 */
	public StaticRecmFilmRequest() {
		
	}

	/**
	 * 
	 * @param staticRecmFilmCount The total number of items that can be returned
	 * @param staticRecmFilmOffset The offset number
	 */
	public StaticRecmFilmRequest(int staticRecmFilmCount, int staticRecmFilmOffset) {
		// Sets only the two required values; the optional values stay null until their setters are
		// called.
		super();
		this.staticRecmFilmCount = staticRecmFilmCount;
		this.staticRecmFilmOffset = staticRecmFilmOffset;
	}
	
	/**
	 * Initialize class variables from the parcel.
	 * 
	 * @param source is a parcel from which the values will be read.
	 */
	public StaticRecmFilmRequest(Parcel source) {
		super(source);
		this.staticRecmFilmCount = source.readInt();
		this.staticRecmFilmOffset = source.readInt();
		// writeValue tags each value with its type, so a null Integer comes back from readValue as
		// null rather than being read as a number.
		this.staticRecmFilmNetwork = (Integer) source.readValue(Integer.class.getClassLoader());
		this.staticRecmFilmRatingId = (Integer) source.readValue(Integer.class.getClassLoader());
		this.staticRecmFilmScenario = source.readString();
		this.staticRecmFilmRecmdRegionID = source.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Must match the Parcel constructor's order: count, offset, network, rating ID, scenario,
		// then region ID.
		dest.writeInt(staticRecmFilmCount);
		dest.writeInt(staticRecmFilmOffset);
		dest.writeValue(staticRecmFilmNetwork);
		dest.writeValue(staticRecmFilmRatingId);
		dest.writeString(staticRecmFilmScenario);
		dest.writeString(staticRecmFilmRecmdRegionID);
	}

	
	public static final Creator<StaticRecmFilmRequest> CREATOR = new Creator<StaticRecmFilmRequest>() {

		@Override
		public StaticRecmFilmRequest[] newArray(int size) {
			return new StaticRecmFilmRequest[size];
		}

		@Override
		public StaticRecmFilmRequest createFromParcel(Parcel source) {
			return new StaticRecmFilmRequest(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
