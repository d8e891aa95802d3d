/*
 * Maps a GetAllProductsResp XML reply onto a product list and a total count, and lets the object
 * travel between Android components as a Parcelable. Simple XML fills both fields through their
 * annotations and skips unknown elements because strict is false. The Parcel constructor and
 * writeToParcel both handle the superclass data first, then the list, then the count, and must
 * keep that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Product;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetAllProductsResp", strict = false)
public class GetAllProductsResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Optional list element; when it is absent the field stays null, so callers must handle a null
	 * list.
	 */
	@ElementList(name = "productlist", required = false, type = Product.class)
	private List<Product> allProductList;

	/**
	 * Total as sent in the reply, kept apart from the list and not computed from its size; a
	 * missing element leaves the default 0.
	 */
	@Element(name = "counttotal", required = false)
	private int allProductCount;

	/**
	 * @return the productList
	 */
	public List<Product> getCachedProductList() {
		return allProductList;
	}

	/**
	 * @param productList
	 *            the productList to set
	 */
	public void setCachedProductList(List<Product> productList) {
		this.allProductList = productList;
	}
	
	/**
	 * 
	 * @return counttotal
	 */
	public int getProductCountTotal() {
		return allProductCount;
	}

	/**
	 * 
	 * @param countTotal the countTotal to set
	 */
	public void setProductCountTotal(int countTotal) {
		this.allProductCount = countTotal;
	}

	/**
	 * empty constructor
	 */
	public GetAllProductsResponse() {
		super();
	}

	public GetAllProductsResponse(Parcel source) {
		super(source);
		// Reads in the order writeToParcel wrote; a list written as null comes back as null.
		allProductList = source.readArrayList(Product.class.getClassLoader());
		allProductCount = source.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(allProductList);
		dest.writeInt(allProductCount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<GetAllProductsResponse> CREATOR = new Parcelable.Creator<GetAllProductsResponse>() {

		@Override
		public GetAllProductsResponse[] newArray(int size) {
			return new GetAllProductsResponse[size];
		}

		@Override
		public GetAllProductsResponse createFromParcel(Parcel source) {
			return new GetAllProductsResponse(source);
		}
	};

}
