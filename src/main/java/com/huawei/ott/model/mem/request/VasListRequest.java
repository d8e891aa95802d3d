/*
 * Builds a paged VAS list query: a category id, a count and offset for paging, and an optional
 * order type. Simple XML serializes it as VasListReq, and it is copied through an Android Parcel.
 * Callers either pass the values to a constructor or start from the no-arg defaults and use
 * setters.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * XML-Model for the VasList-Request 
 */
@Root(name="VasListReq")
public class VasListRequest extends BaseRequest implements Parcelable {
	
	@Element(name="count", required=true)
	private int vasCount;
	
	@Element(name="offset", required=true)
	private int vasOffset;
	
	@Element(name="categoryid", required=true)
	private String vasCategoryId;
	
	/**
	 * Boxed so it can stay null and be left out of the XML. The three-argument constructor leaves
	 * it null; the four-argument one sets it.
	 */
	@Element(name="orderType", required=false)
	private Integer vasOrderType;

	public VasListRequest(String categoryId, int count, int offset) {
		this.vasCategoryId = categoryId;
		this.vasCount = count;
		this.vasOffset = offset;
		
	}
	
	public VasListRequest(String categoryId, int count, int offset, int orderType) {
		this.vasCategoryId = categoryId;
		this.vasCount = count;
		this.vasOffset = offset;
		this.vasOrderType = orderType;
	}
	
	public String getCategoryId() {
		return vasCategoryId;
	}

	public void setCategoryId(String categoryId) {
		this.vasCategoryId = categoryId;
	}

	public int getCount() {
		return vasCount;
	}

	public void setCount(int count) {
		this.vasCount = count;
	}

	public int getOffset() {
		return vasOffset;
	}

	public void setOffset(int offset) {
		this.vasOffset = offset;
	}

	/**
	 * Maps an unset order type to 0, so a caller reading 0 cannot tell whether it was set
	 * explicitly.
	 */
	public int getOrderType() {
		return vasOrderType == null ? 0 : vasOrderType;
	}

	public void setOrderType(int orderType) {
		this.vasOrderType = orderType;
	}
	
	/**
	 * Defaults count to -1 and offset to 0, while the category id stays null. The constructors
	 * taking arguments set count and offset from their parameters instead.
	 */
	public VasListRequest() {
		vasCount = -1;
		vasOffset = 0;
	}
	
	/**
	 * Parcel order is category id, count, offset, order type, which differs from declaration
	 * order; only the match with writeToParcel matters. readValue carries a null order type
	 * through unchanged.
	 */
	public VasListRequest(Parcel p) {
		super(p);
		vasCategoryId = p.readString();
		vasCount = p.readInt();
		vasOffset = p.readInt();
		vasOrderType = (Integer)p.readValue(Integer.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		
		dest.writeString(vasCategoryId);
		dest.writeInt(vasCount);
		dest.writeInt(vasOffset);
		dest.writeValue(vasOrderType);
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<VasListRequest> CREATOR = new Parcelable.Creator<VasListRequest>() {
		public VasListRequest[] newArray(int size) {
			return new VasListRequest[size];
		}

		public VasListRequest createFromParcel(Parcel p) {
			return new VasListRequest(p);
		}
	};
}
