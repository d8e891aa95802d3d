/*
 * Request body asking for a recommended channel list, optionally limited to one category and paged
 * by count and offset. Simple XML writes the annotated fields under RecommendChannelListReq.
 * writeToParcel and the Parcel constructor move the same three values between components, after
 * the base-class data.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Class Name: RecommendChannelListRequest Description: Recommendation channels
 * later recommends a channel list to the user.
 */
@Root(name = "RecommendChannelListReq")
public class RecommendChannelListRequest extends BaseRequest implements
		Parcelable {

	/**
	 * Recommended channel category ID
	 */
	@Element(name = "categoryid", required = false)
	private String recommendChannelCategoryid;

	public String getRecommendChannelCategoryid() {
		return recommendChannelCategoryid;
	}

	public void setRecommendChannelCategoryid(String recommendChannelCategoryid) {
		this.recommendChannelCategoryid = recommendChannelCategoryid;
	}

	/**
	 * Maximum number of returned entries. The offset parameter is queried based
	 * on this parameter.
	 */
	@Element(name = "count", required = false)
	private int recommendChannelCount;

	/**
	 * The count field is a primitive int, so although its element is optional it is never null and
	 * goes out as 0 when no setter ran; the same holds for offset.
	 */
	public int getRecommendChannelCount() {
		return recommendChannelCount;
	}

	public void setRecommendChannelCount(int recommendChannelCount) {
		this.recommendChannelCount = recommendChannelCount;
	}

	/**
	 * Relative start position of the queried result
	 */

	@Element(name = "offset", required = false)
	private int recommendChannelOffset;

	public int getRecommendChannelOffset() {
		return recommendChannelOffset;
	}

	public void setRecommendChannelOffset(int recommendChannelOffset) {
		this.recommendChannelOffset = recommendChannelOffset;
	}

	/**
	 * The category stays null and is left out of the XML; count and offset start at 0.
	 */
	public RecommendChannelListRequest() {
		super();
	}

	/**
	 * The order must mirror writeToParcel: category string, then count, then offset; swapping the
	 * two int reads would silently exchange count and offset.
	 */
	public RecommendChannelListRequest(Parcel in) {
		super(in);
		this.recommendChannelCategoryid = in.readString();
		this.recommendChannelCount = in.readInt();
		this.recommendChannelOffset = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(recommendChannelCategoryid);
		dest.writeInt(recommendChannelCount);
		dest.writeInt(recommendChannelOffset);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RecommendChannelListRequest> CREATOR = new Parcelable.Creator<RecommendChannelListRequest>() {
		@Override
		public RecommendChannelListRequest[] newArray(int size) {
			return new RecommendChannelListRequest[size];
		}

		@Override
		public RecommendChannelListRequest createFromParcel(Parcel in) {
			return new RecommendChannelListRequest(in);
		}
	};

}
