/*
 * Holds the error code string from QueryErrorCodeResp and exposes it as a number, accepting
 * hexadecimal or decimal text. The raw string travels through a Parcel after the parent's data.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This is the class which stores the response of the query error code request.
 */
@Root(name = "QueryErrorCodeResp", strict = false)
public class QueryErrorCodeResponse extends BaseActionResponse implements Parcelable {

	public QueryErrorCodeResponse() {
		super();
	}

	@Element(name = "errorCode", required = false)
	private String errorCode;


	/**
	 * Returns 0 when no code was received. A 0x or 0X prefix selects base 16, so 0x1F gives 31;
	 * otherwise the text is read as decimal, so 42 gives 42. Text that fits neither form throws
	 * NumberFormatException.
	 */
	public Long getErrorCode() {
		long ret = 0;
		if (errorCode != null) {
			// Locale.US keeps the lowercasing independent of the device language.
			if (errorCode.toLowerCase(Locale.US).startsWith("0x")) {
				ret = Long.parseLong(errorCode.substring(2), 16);
			} else {
				ret = Long.parseLong(errorCode);
			}
		}
		return ret;
	}


	public static final Parcelable.Creator<QueryErrorCodeResponse> CREATOR = new Parcelable.Creator<QueryErrorCodeResponse>() {
		public QueryErrorCodeResponse[] newArray(int size) {
			return new QueryErrorCodeResponse[size];
		}

		public QueryErrorCodeResponse createFromParcel(Parcel in) {
			return new QueryErrorCodeResponse(in);
		}
	};

	public QueryErrorCodeResponse(Parcel source) {
		super(source);
		this.errorCode = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.errorCode);
	}
}
