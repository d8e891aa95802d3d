/*
 * Parses a responseList of inline VOD list entries and lazily maps each one to the VOD list
 * response held in its message. The mapped list is kept in result, which setResult can also supply
 * or clear. Both lists are parcelled after the superclass state, responses before result.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.CollectionUtils;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "responseList", strict = false)
public class BatchVodListResponse extends BaseResponse implements Parcelable {

	@ElementList(inline = true, required = false, name = "response")
	private List<VodListResponseItem> responses;

	private List<VodListResponse> result;

	
	public List<VodListResponse> getResult()
	{
		return result;
	}

	public void setResult(List<VodListResponse> result)
	{
		this.result = result;
	}

	public void setResponses(List<VodListResponseItem> responses)
	{
		this.responses = responses;
	}

	public List<VodListResponse> getResponses()
	{
		// Conversion runs only while result is null and entries exist. With three parsed entries,
		// the first call stores a three-item list and later calls return it unchanged, even after
		// setResponses, unless setResult(null) is called first.
		if (result == null&& responses != null)
		{
			result = CollectionUtils
					.transform(
							responses,
							new CollectionUtils.ITransform<VodListResponseItem, VodListResponse>() {

								public VodListResponse transform(VodListResponseItem t)
								{
									return t.getMessage().getVodListResponse();
								}

							});
		}
		return result;

	}

	public BatchVodListResponse() {
		super();
	}

	public BatchVodListResponse(Parcel in) {
		super(in);
		this.responses = in.readArrayList(VodListResponseItem.class.getClassLoader());
		// Read after responses to mirror the order in writeToParcel.
		this.result = in.readArrayList(VodListResponse.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(this.responses);
        dest.writeList(this.result);
	}

	public static final Parcelable.Creator<BatchVodListResponse> CREATOR = new Creator<BatchVodListResponse>() {

		@Override
		public BatchVodListResponse[] newArray(int size) {
			return new BatchVodListResponse[size];
		}

		@Override
		public BatchVodListResponse createFromParcel(Parcel source) {
			return new BatchVodListResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	

}
