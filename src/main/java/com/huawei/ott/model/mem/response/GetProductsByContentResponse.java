/*
 * Maps a GetProductsByContentResp reply into a list of Product nodes under a list element plus a
 * counttotal number, ignoring unknown elements. Unlike GetContentListByCategoryResponse, this
 * class writes the list before the int in its parcel form. The parcel constructor reads them in
 * that same order after the base fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Product;

import java.util.List;

import org.simpleframework.xml.Element;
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
@Root(name = "GetProductsByContentResp", strict = false)
public class GetProductsByContentResponse extends BaseActionResponse implements
		Parcelable {

	@ElementList(name = "list", required = false, type = Product.class)
	private List<Product> productList;
	/**
	 * An absent counttotal element leaves 0; the value is exposed through getProductByContentCount
	 * and setProductByContentCount.
	 */
	@Element(name = "counttotal", required = false)
	private int counttotal;

	public List<Product> getProductList() {
		return productList;
	}

	public void setProductList(List<Product> productList) {
		this.productList = productList;
	}

	public int getProductByContentCount() {
		return counttotal;
	}

	public void setProductByContentCount(int counttotal) {
		this.counttotal = counttotal;
	}

	public static final Creator<GetProductsByContentResponse> CREATOR = new Creator<GetProductsByContentResponse>() {

		@Override
		public GetProductsByContentResponse[] newArray(int size) {
			return new GetProductsByContentResponse[size];
		}

		@Override
		public GetProductsByContentResponse createFromParcel(Parcel data) {
			return new GetProductsByContentResponse(data);
		}
	};

	// empty constructor
	public GetProductsByContentResponse() {
		super();
	}

	/**
	 * Constructor from parcel */
	public GetProductsByContentResponse(Parcel source) {
		super(source);
		// The list comes first, then the count, matching writeToParcel; reading the int first
		// would pick up the list's size header as the count.
		productList = source.readArrayList(Product.class.getClassLoader());
		counttotal = source.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);

		dest.writeList(productList);
		dest.writeInt(counttotal);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
