/*
 * Wraps a SitcomListRequest in a param root element, with the request as a required SitcomListReq
 * child, and passes it between Android components as a Parcel. It does not extend BaseRequest, so
 * writeToParcel and the Parcel constructor handle only the nested request.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false lets extra elements under param be ignored on deserialization.
 */
@Root(name="param", strict=false)
public class SitcomListRequestParam implements Parcelable {
	/**
	 * The request
	 */
	@Element(name = "SitcomListReq", required = true)
	private SitcomListRequest request;
	
	/**
	 * Get the sitcom list request.
	 * 
	 * @return SitcomListRequest	sitcom list request
	 */
	public SitcomListRequest getRequest() {
		return request;
	}
	
	/**
	 * Set the sitcom list request.
	 * 
	 * @param request	sitcom list request
	 */
	public void setRequest(SitcomListRequest request) {
		this.request = request;
	}

	/**
	 * Constructor of SitcomListRequestParam
	 * 
	 * @param param		SitcomListRequest
	 */
	public SitcomListRequestParam(SitcomListRequest param) {
		request = param;
	}


    /**
     * Leaves request null until setRequest or XML deserialization fills it; serializing it in that
     * state conflicts with the required SitcomListReq element.
     */
    public SitcomListRequestParam() {
    }

    public SitcomListRequestParam(Parcel in) {
        request = in.readParcelable(SitcomListRequest.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SitcomListRequestParam> CREATOR = new Parcelable.Creator<SitcomListRequestParam>() {
        @Override
        public SitcomListRequestParam[] newArray(int size) {
            return new SitcomListRequestParam[size];
        }

        @Override
        public SitcomListRequestParam createFromParcel(Parcel source) {
            return new SitcomListRequestParam(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(request, flags);
    }

}
