/*
 * Maps a GetProductsByServiceIdResp reply to the Product list under productlist, ignoring unknown
 * elements. The class has a getter but no setter, so the list is set only by XML parsing or by the
 * parcel constructor. In the parcel, the list follows the base fields on both write and read.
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
 * @info response class to GetProductsByServiceIdResponse
 *
 * @category Response - Product
 * 
 *           ==============================================================================
 */
@Root(name = "GetProductsByServiceIdResp", strict = false)
public class GetProductsByServiceIdResponse extends BaseActionResponse
		implements Parcelable {
	/**
	 * Null when the productlist element is absent.
	 */
	@ElementList(name = "productlist", required = false)
	private List<Product> productList;

	public List<Product> getProductList() {
		return productList;
	}

	public static final Creator<GetProductsByServiceIdResponse> CREATOR = new Creator<GetProductsByServiceIdResponse>() {

		@Override
		public GetProductsByServiceIdResponse[] newArray(int size) {
			return new GetProductsByServiceIdResponse[size];
		}

		@Override
		public GetProductsByServiceIdResponse createFromParcel(Parcel data) {
			return new GetProductsByServiceIdResponse(data);
		}
	};

	// empty constructor
	public GetProductsByServiceIdResponse() {
		super();
	}

	/**
	 * Constructor from parcel */
	public GetProductsByServiceIdResponse(Parcel source) {
		super(source);
		// Read right after the base fields, matching the order in writeToParcel; a null list
		// written there is read back as null.
		productList = source
				.readArrayList(Product.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeList(productList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
