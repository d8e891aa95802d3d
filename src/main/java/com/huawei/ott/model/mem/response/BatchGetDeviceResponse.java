/*
 * Parses a responseList of inline response entries and, on demand, flattens them into a list of
 * device responses. getResponses builds result from the entries on its first call and caches it.
 * Both the raw entries and the cached result are parcelled, in that order, so a restored instance
 * keeps whatever had already been built.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.CollectionUtils;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "responseList", strict = false)
public class BatchGetDeviceResponse extends BaseResponse implements Parcelable {

	@ElementList(inline = true, required = false, name = "response")
	private List<BatchDeviceResponseItem> responses;
	
	
	/**
	 * Not mapped to XML; it is filled by getResponses or setResult.
	 */
	private List<GetDeviceResponse> result;
	

	
	
	public List<GetDeviceResponse> getResult()
	{
		return result;
	}

	public void setResult(List<GetDeviceResponse> result)
	{
		this.result = result;
	}

	public void setResponses(List<BatchDeviceResponseItem> responses)
	{
		this.responses = responses;
	}

	public List<GetDeviceResponse> getResponses()
	{
		// Converts only while result is still null, so a later setResponses does not refresh it.
		// For two entries, the first call builds a two-item list and later calls return that same
		// list.
		if (result == null && responses != null)
		{
			result = CollectionUtils
					.transform(
							responses,
							new CollectionUtils.ITransform<BatchDeviceResponseItem, GetDeviceResponse>() {

								public GetDeviceResponse transform(BatchDeviceResponseItem t)
								{
									return t.getMessage().getGetDeviceResponse();
								}

							});
		}
		return result;

	}

	public BatchGetDeviceResponse()
	{
		super();
	}

	public BatchGetDeviceResponse(Parcel in) {
		super(in);
		this.responses =in.readArrayList(BatchDeviceResponseItem.class.getClassLoader());
		this.result = in.readArrayList(GetDeviceResponse.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeList(this.responses);
        dest.writeList(this.result);
	}

	public static final Parcelable.Creator<BatchGetDeviceResponse> CREATOR = new Creator<BatchGetDeviceResponse>() {

		@Override
		public BatchGetDeviceResponse[] newArray(int size) {
			return new BatchGetDeviceResponse[size];
		}

		@Override
		public BatchGetDeviceResponse createFromParcel(Parcel source) {
			return new BatchGetDeviceResponse(source);
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	
	
}
