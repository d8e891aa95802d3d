/*
 * Holds the parameters of a request for the products tied to one piece of content, which Simple
 * XML writes as a GetProductsByContentReq element. The same object can also cross Android
 * component boundaries as a Parcelable. writeToParcel flattens the base request's data and then
 * the three fields. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetProductsByContentReq")
public class GetProductsByContentRequest extends BaseRequest implements Parcelable {

	/**
	 * Written as contentID in the XML. It may be left null, in which case Simple omits the
	 * element.
	 */
	@Element(name = "contentID", required = false)
	private String contentId;

	@Element(required = true)
	private String contentType;

	/**
	 * This is a primitive, so it holds 0 until it is set and can never be null.
	 */
	@Element(required = false)
	private int productType;

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getProductsContentType() {
		return contentType;
	}

	public void setProductsContentType(String contentType) {
		this.contentType = contentType;
	}

	public int getProductType() {
		return productType;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public GetProductsByContentRequest(String contentId, String contentType, int productType) {
		this.contentId = contentId;
		this.contentType = contentType;
		this.productType = productType;
	}
	
	public GetProductsByContentRequest(){}
	
	// Constructor for Parcel
	public GetProductsByContentRequest(Parcel source) {
		// The base class reads its own fields first, so the reads below must follow exactly the
		// order writeToParcel uses: contentId, contentType, productType.
		super(source);
		this.contentId = source.readString();
		this.contentType = source.readString();
		this.productType = source.readInt();
	}	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(contentId);
		dest.writeString(contentType);
		dest.writeInt(productType);
	}	
	
	public static final Creator<GetProductsByContentRequest> CREATOR = new Creator<GetProductsByContentRequest>() {
		public GetProductsByContentRequest[] newArray(int size) {
			return new GetProductsByContentRequest[size];
		}

		public GetProductsByContentRequest createFromParcel(Parcel p) {
			return new GetProductsByContentRequest(p);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}	

}
