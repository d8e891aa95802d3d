/*
 * Reads a QueryHotKeyResp reply whose optional result element is a comma-separated string and
 * offers it as a list of keywords. Only the raw string is stored and parcelled.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryHotKeyResp", strict = false)
public class QueryHotKeyResponse extends BaseResponse implements Parcelable {

	@Element(name = "result", required = false)
	private String result;

	public List<String> getKeywords() {
		// A missing result yields a new, modifiable empty list. Otherwise Arrays.asList returns a
		// fixed-size list backed by the split array, so adding to it throws. For example,
		// "news,sport," gives [news, sport] because split drops trailing empty pieces; no
		// whitespace is trimmed.
		if (result==null) return new ArrayList<String>();
		return Arrays.asList(result.split(","));
	}

	public QueryHotKeyResponse() {
	}

	public QueryHotKeyResponse(Parcel source) {
		super(source);
		this.result = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(result);
	}

	public static final Parcelable.Creator<QueryHotKeyResponse> CREATOR = new Parcelable.Creator<QueryHotKeyResponse>() {

		@Override
		public QueryHotKeyResponse[] newArray(int size) {
			return new QueryHotKeyResponse[size];
		}

		@Override
		public QueryHotKeyResponse createFromParcel(Parcel source) {
			return new QueryHotKeyResponse(source);
		}
	};

}
