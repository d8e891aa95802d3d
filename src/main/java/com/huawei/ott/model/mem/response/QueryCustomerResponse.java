/*
 * Wraps a single Customer node from QueryCustomerResp, with strict = false so Simple XML ignores
 * elements this class does not map. The customer has only a getter: deserialization sets it, or
 * the Parcel constructor does, reading it after the parent's data.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryCustomerResp", strict = false)
public class QueryCustomerResponse extends BaseActionResponse implements Parcelable {

	/**
	 * Public integer constants for callers to compare against; SUCCESS is zero and the others are
	 * fixed hexadecimal values.
	 */
	public final static int SUCCESS									= 0;
	public final static int DATABASE_ERROR							= 0X05000002;
	public final static int SUBSCRIBER_ERROR						= 0X05200001;
	public final static int SUBSCRIBER_PERFORMS_DISASTER_RECOVERY	= 0X05000008;

	@Element(name = "customer", required = false)
	private Customer customer;

	public Customer getCustomer() {
		return this.customer;
	}

	public QueryCustomerResponse() {
		super();
	}

	public static final Parcelable.Creator<QueryCustomerResponse> CREATOR = new Parcelable.Creator<QueryCustomerResponse>() {
		public QueryCustomerResponse[] newArray(int size) {
			return new QueryCustomerResponse[size];
		}

		public QueryCustomerResponse createFromParcel(Parcel in) {
			return new QueryCustomerResponse(in);
		}
	};

	public QueryCustomerResponse(Parcel source) {
		super(source);
		this.customer = source.readParcelable(Customer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The flags are passed through so Customer can honour them when writing itself.
		dest.writeParcelable(this.customer, flags);
	}
}
