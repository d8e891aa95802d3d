/*
 * Maps a GetProductsByIDResp reply to the Product list under productlist, ignoring unknown
 * elements. The list is copied through a Parcel after the base fields and is reached through
 * getProductByIdList and setProductByIdList.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Product;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * ==============================================================================
 *
 * @info response class to Product
 *
 * @category Response - Product
 * 
 *           ==============================================================================
 */
@Root(name = "GetProductsByIDResp", strict = false)
public class GetProductsByIDResponse extends BaseActionResponse implements
		Parcelable {

	/**
	 * Optional; null when the productlist element is absent, and that null survives a parcel round
	 * trip.
	 */
	@ElementList(name = "productlist", required = false)
	private List<Product> productlist;

	public List<Product> getProductByIdList() {
		return productlist;
	}

	public void setProductByIdList(List<Product> productlist) {
		this.productlist = productlist;
	}

	public static final Creator<GetProductsByIDResponse> CREATOR = new Creator<GetProductsByIDResponse>() {

		@Override
		public GetProductsByIDResponse[] newArray(int size) {
			return new GetProductsByIDResponse[size];
		}

		@Override
		public GetProductsByIDResponse createFromParcel(Parcel data) {
			return new GetProductsByIDResponse(data);
		}
	};

	// empty constructor
	public GetProductsByIDResponse() {
		super();
	}

	/**
	 * Constructor from parcel */
	public GetProductsByIDResponse(Parcel source) {
		super(source);
		// This is the only field read after the base ones, so it must pair with the single
		// writeList in writeToParcel; Product's class loader rebuilds the entries.
		productlist = source.readArrayList(Product.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeList(productlist);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
