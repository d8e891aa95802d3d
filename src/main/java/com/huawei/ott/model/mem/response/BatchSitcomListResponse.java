/*
 * Parses a responseList of inline sitcom list entries and, on demand, turns them into the sitcom
 * list responses they carry. The converted list is cached in result. Both it and the raw entries
 * are parcelled after the superclass state, responses first, so a restored copy keeps any list
 * already built.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.CollectionUtils;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "responseList", strict = false)
public class BatchSitcomListResponse extends BaseResponse implements Parcelable {

	@ElementList(inline = true, required = false, name = "response")
	private List<SitcomListResponseItem> responses;
	
	/**
	 * Has no XML annotation, so Simple XML never fills it; only getResponses or the Parcel
	 * constructor sets it.
	 */
	private List<SitcomListResponse> result;
	
	
	

	
	public void setResponses(List<SitcomListResponseItem> responses) {
		this.responses = responses;
	}

	public List<SitcomListResponse> getResponses() {
		// Stays null when no entries were parsed; once built, it is reused on later calls.
		if (result  == null && responses != null) {
			result = CollectionUtils.transform(responses, new CollectionUtils.ITransform<SitcomListResponseItem, SitcomListResponse>() {

				@Override
				public SitcomListResponse transform(SitcomListResponseItem t) {
					return t.getMessage().getSitcomsListResponse();
				}

			});
		}
		return result;

	}

	public BatchSitcomListResponse() {
		super();
	}
	
	public BatchSitcomListResponse(Parcel in) {
		super(in);
		this.responses =in.readArrayList(SitcomListResponseItem.class.getClassLoader());
		this.result = in.readArrayList(SitcomListResponse.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeList(this.responses);
        dest.writeList(this.result);
	}

	public static final Parcelable.Creator<BatchSitcomListResponse> CREATOR = new Creator<BatchSitcomListResponse>() {

		@Override
		public BatchSitcomListResponse[] newArray(int size) {
			return new BatchSitcomListResponse[size];
		}

		@Override
		public BatchSitcomListResponse createFromParcel(Parcel source) {
			return new BatchSitcomListResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	

}
