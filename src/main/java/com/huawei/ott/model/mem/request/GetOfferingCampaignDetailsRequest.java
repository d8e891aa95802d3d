/*
 * Sends an optional list of product ids in a GetOfferingCampaignDetailsReq message. The list is
 * parceled as strings after the BaseRequest fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetOfferingCampaignDetailsReq")
public class GetOfferingCampaignDetailsRequest extends BaseRequest implements
		Parcelable {

	/**
	 * With no name given, Simple takes the element name from the field, and type tells it each
	 * entry is a String; a null list is left out because the element is optional.
	 */
	@ElementList(required = false, type = String.class)
	private List<String> productIds;

	public GetOfferingCampaignDetailsRequest() {

		super();
	}

	public List<String> getProductIds() {

		return productIds;
	}

	public void setProductIds(List<String> productIds) {

		this.productIds = productIds;
	}

	public GetOfferingCampaignDetailsRequest(Parcel parcel) {

		super(parcel);
		// The list is always created here, so after unparceling productIds is a list, possibly
		// empty, rather than null.
		productIds = new ArrayList<String>();
		parcel.readStringList(productIds);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		super.writeToParcel(dest, flags);
		dest.writeStringList(productIds);
	}

	public static final Parcelable.Creator<GetOfferingCampaignDetailsRequest> CREATOR = new Parcelable.Creator<GetOfferingCampaignDetailsRequest>() {
		public GetOfferingCampaignDetailsRequest createFromParcel(Parcel parcel) {

			return new GetOfferingCampaignDetailsRequest(parcel);
		}

		public GetOfferingCampaignDetailsRequest[] newArray(int size) {

			return new GetOfferingCampaignDetailsRequest[size];
		}
	};

	@Override
	public int describeContents() {

		return 0;
	}
}
