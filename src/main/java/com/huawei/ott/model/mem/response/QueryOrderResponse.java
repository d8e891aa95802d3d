/*
 * Holds a QueryOrderResp reply: an optional total count and an optional list of SubscriptionInfo
 * entries. isSuccess replaces the inherited check so that a return code of either zero or
 * QUERY_ORDER_NULL counts as success. The count is a boxed Integer carried with writeValue and
 * readValue, so an absent count stays null through a parcel round trip instead of failing on
 * unboxing.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.SubscriptionInfo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryOrderResp", strict = false)
public class QueryOrderResponse extends BaseActionResponse implements Parcelable {
	
	private static final int QUERY_ORDER_NULL = 117833729;

	@Element(name = "counttotal", required = false)
	private Integer countTotal;

	@ElementList(name = "productlist", required = false)
	private List<SubscriptionInfo> productList;

	/**
	 * When the return code is QUERY_ORDER_NULL the reply counts as successful, yet both mapped
	 * fields are optional, so getOrderCount and getProductList can still return null and callers
	 * must check them.
	 */
	@Override
	public boolean isSuccess() {
	    //Query Order Null retcode check
		return this.getRetCode() == 0L
				|| this.getRetCode() == QUERY_ORDER_NULL;
	}

	public Integer getOrderCount() {
		return countTotal;
	}

	public List<SubscriptionInfo> getProductList() {
		return productList;
	}

	public QueryOrderResponse() {
	}

	public QueryOrderResponse(Parcel source) {
		super(source);
		this.countTotal = (Integer) source.readValue(Integer.class
				.getClassLoader());
		this.productList = source
				.readArrayList(SubscriptionInfo.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(countTotal);
		dest.writeList(productList);
	}

	public static final Parcelable.Creator<QueryOrderResponse> CREATOR = new Parcelable.Creator<QueryOrderResponse>() {

		@Override
		public QueryOrderResponse[] newArray(int size) {
			return new QueryOrderResponse[size];
		}

		@Override
		public QueryOrderResponse createFromParcel(Parcel source) {
			return new QueryOrderResponse(source);
		}
	};
}
