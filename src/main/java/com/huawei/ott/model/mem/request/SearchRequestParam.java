/*
 * Wraps a single SearchRequest in a param root element, where it is serialized as a required
 * SearchReq child, and moves that request across Android components as a Parcel. It does not
 * extend BaseRequest, so the parcel holds only the nested request written by writeParcelable.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false lets deserialization skip unknown elements inside param instead of failing.
 */
@Root(name="param", strict=false)
public class SearchRequestParam implements Parcelable {
	/**
	 * The request.
	 */
	@Element(name = "SearchReq", required=true)
	private SearchRequest request;
	

	/**
	 * constructor of SearchRequestParam
	 * 
	 * @param request	SearchRequest
	 */
	public SearchRequestParam(SearchRequest request) {
		this.request = request;
	}

	/**
	 * Retrieve the search request.
	 * 
	 * @return SearchRequest	the request
	 */
	public SearchRequest getRequest() {
		return request;
	}
	
	/**
	 * Set the search request.
	 * 
	 * @param request SearchRequest
	 */
	public void setRequest(SearchRequest request) {
		this.request = request;
	}


    public SearchRequestParam() {
    }

    /**
     * Reads only the nested request, matching the single writeParcelable in writeToParcel; a null
     * request written there comes back as null.
     */
    public SearchRequestParam(Parcel in) {
        request = in.readParcelable(SearchRequest.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchRequestParam> CREATOR = new Parcelable.Creator<SearchRequestParam>() {
        @Override
        public SearchRequestParam[] newArray(int size) {
            return new SearchRequestParam[size];
        }

        @Override
        public SearchRequestParam createFromParcel(Parcel source) {
            return new SearchRequestParam(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(request, flags);
    }

}
