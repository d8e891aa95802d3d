/*
 * Models a credit balance query answer: a credit type plus total, balance and cycle start and end
 * times, parsed from QueryCreditBalanceResp on top of BaseErrorResponse. Parceling appends
 * creditType with writeValue and the four strings with writeString after the parent's data. The
 * Parcel constructor reads them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryCreditBalanceResp")
public class QueryCreditBalanceResponse extends BaseErrorResponse implements Parcelable {

	/**
	 * The only required element in this class: Simple XML fails deserialization if creditType is
	 * missing, while the other four elements may be absent and stay null.
	 */
	@Element(name = "creditType", required = true)
	private Integer	creditType;

	public Integer getCreditType() {
		return creditType;
	}

	public void setCreditType(Integer creditType) {
		this.creditType = creditType;
	}

	/**
	 * Amounts and times are kept as the server's strings; nothing here converts them to numbers or
	 * dates.
	 */
	@Element(name = "creditTotal", required = false)
	private String	creditTotal;

	public String getCreditTotal() {
		return creditTotal;
	}

	public void setCreditTotal(String creditTotal) {
		this.creditTotal = creditTotal;
	}

	@Element(name = "creditBalance", required = false)
	private String	creditBalance;

	public String getCreditBalance() {
		return creditBalance;
	}

	public void setCreditBalance(String creditBalance) {
		this.creditBalance = creditBalance;
	}

	@Element(name = "cycleStartTime", required = false)
	private String	cycleStartTime;

	public String getCycleStartTime() {
		return cycleStartTime;
	}

	public void setCycleStartTime(String cycleStartTime) {
		this.cycleStartTime = cycleStartTime;
	}

	@Element(name = "cycleEndTime", required = false)
	private String	cycleEndTime;

	public String getCycleEndTime() {
		return cycleEndTime;
	}

	public void setCycleEndTime(String cycleEndTime) {
		this.cycleEndTime = cycleEndTime;
	}

	public static final Parcelable.Creator<QueryCreditBalanceResponse> CREATOR = new Parcelable.Creator<QueryCreditBalanceResponse>() {
		public QueryCreditBalanceResponse[] newArray(int size) {
			return new QueryCreditBalanceResponse[size];
		}

		public QueryCreditBalanceResponse createFromParcel(Parcel in) {
			return new QueryCreditBalanceResponse(in);
		}
	};

	public QueryCreditBalanceResponse() {
		super();
	}

	public QueryCreditBalanceResponse(Parcel source) {
		super(source);
		// readValue returns the boxed Integer that writeValue stored, including null for a
		// response built without a creditType.
		this.creditType = (Integer) source.readValue(Integer.class.getClassLoader());
		this.creditTotal = source.readString();
		this.creditBalance = source.readString();
		this.cycleStartTime = source.readString();
		this.cycleEndTime = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(this.creditType);
		dest.writeString(this.creditTotal);
		dest.writeString(this.creditBalance);
		dest.writeString(this.cycleStartTime);
		dest.writeString(this.cycleEndTime);
	}
}
