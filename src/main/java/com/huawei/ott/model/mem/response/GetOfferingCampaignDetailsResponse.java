/*
 * Maps a GetOfferingCampaignDetailsResp reply to a list of CampaignDetail nodes, added to the
 * BaseActionResponse fields. The root has no strict flag, so default strict parsing applies and an
 * unknown element in the reply fails deserialization. In the parcel, the base fields go first and
 * the campaign list after, in the same order on write and read.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.CampaignDetail;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @name GetOfferingCampaignDetailsResponse
 *
 * @category Response - Get Offering Campaign Details
 */
@Root(name = "GetOfferingCampaignDetailsResp")
public class GetOfferingCampaignDetailsResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Optional; stays null when campaignDetails is absent, so callers of getCampaignDetails must
	 * handle null.
	 */
	@ElementList(name = "campaignDetails", required = false, type = CampaignDetail.class)
	private List<CampaignDetail> campaignDetails;

	/**
	 * @return the campaignDetails
	 */
	public List<CampaignDetail> getCampaignDetails() {
		return campaignDetails;
	}

	/**
	 * @param campaignDetails the campaignDetails to set
	 */
	public void setCampaignDetails(List<CampaignDetail> campaignDetails) {
		this.campaignDetails = campaignDetails;
	}

	public static final Creator<GetOfferingCampaignDetailsResponse> CREATOR = new Creator<GetOfferingCampaignDetailsResponse>() {

		@Override
		public GetOfferingCampaignDetailsResponse[] newArray(int size) {
			return new GetOfferingCampaignDetailsResponse[size];
		}

		@Override
		public GetOfferingCampaignDetailsResponse createFromParcel(Parcel data) {
			return new GetOfferingCampaignDetailsResponse(data);
		}
	};

	public GetOfferingCampaignDetailsResponse() {

	}

	public GetOfferingCampaignDetailsResponse(Parcel source) {
		super(source);
		// A list that was null when written comes back null, not empty.
		campaignDetails = source.readArrayList(CampaignDetail.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(campaignDetails);
	}

	@Override
	public int describeContents() {
		return 0;
	}



}
