/*
 * Carries a scenarioId and an interCode for a QueryErrorCodeReq message. Both are required XML
 * elements, and strict = false lets Simple ignore unknown elements when reading. Values are set
 * through setters after the no-argument constructor. The Parcelable methods write them after the
 * base request's data and read them back in the same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryErrorCodeReq" , strict = false) 
public class QueryErrorCodeRequest extends BaseRequest implements Parcelable{
	
	@Element(name = "scenarioId", required = true) 
	private String scenarioId;

	@Element(name = "interCode", required = true) 
	private String interCode;
		
	public String getScenarioId() {
		return scenarioId;
	}

	public void setScenarioId(String scenarioId) {
		this.scenarioId = scenarioId;
	}	
	
	public String getInterCode() {
		return interCode;
	}

	public void setInterCode(String interCode) {
		this.interCode = interCode;
	}	
	
	public QueryErrorCodeRequest(){}
	
	// Constructor for Parcel
	public QueryErrorCodeRequest(Parcel source) {
		// Order must match writeToParcel: base fields, scenarioId, interCode.
		super(source);
		scenarioId = source.readString();
		interCode = source.readString();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(scenarioId);
		dest.writeString(interCode);
	}	
	
	public static final Creator<QueryErrorCodeRequest> CREATOR = new Creator<QueryErrorCodeRequest>() {
		public QueryErrorCodeRequest[] newArray(int size) {
			return new QueryErrorCodeRequest[size];
		}

		public QueryErrorCodeRequest createFromParcel(Parcel p) {
			return new QueryErrorCodeRequest(p);
		}
	};	
	
	@Override
	public int describeContents() {
		return 0;
	}	

}
