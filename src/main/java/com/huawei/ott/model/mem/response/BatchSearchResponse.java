/*
 * Parses a responseList of inline search entries and exposes the search response inside each one.
 * It keeps no cached result: getResponses converts on every call, and only the raw entries are
 * written to and read from a Parcel, after the superclass state.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "responseList", strict = false)
public class BatchSearchResponse extends BaseResponse implements Parcelable {

	@ElementList(inline = true, required = false, name = "response")
	private List<SearchResponseItem> responses;

	public void setResponses(List<SearchResponseItem> responses) {
		this.responses = responses;
	}

	/**
	 * Returns a new list on each call. With no parsed entries it yields an empty list instead of
	 * null, so callers can iterate without a null check.
	 */
	public List<SearchResponse> getResponses() {
		if (responses != null) {
			return CollectionUtils.transform(responses, new CollectionUtils.ITransform<SearchResponseItem, SearchResponse>() {

				@Override
				public SearchResponse transform(SearchResponseItem t) {
					return t.getMessage().getSearchResponse();
				}

			});
		}
		return new ArrayList<SearchResponse>();

	}

	public BatchSearchResponse() {
		super();
	}

	public BatchSearchResponse(Parcel in) {
		super(in);
        // Read after super(in), matching the order in writeToParcel.
        this.responses = in.readArrayList(SearchResponseItem.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeList(this.responses);
	}

	public static final Parcelable.Creator<BatchSearchResponse> CREATOR = new Creator<BatchSearchResponse>() {

		@Override
		public BatchSearchResponse[] newArray(int size) {
			return new BatchSearchResponse[size];
		}

		@Override
		public BatchSearchResponse createFromParcel(Parcel source) {
			return new BatchSearchResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	

}
