/*
 * Models a PlayBillContextResp reply that carries up to three optional PlayBill entries named pre,
 * current and next, and makes the whole reply Parcelable. The root leaves Simple XML's strict mode
 * at its default, so unexpected child elements make deserialization fail. Parceling writes the
 * base fields, then the entries in pre, current, next order with writeParcelable, which also
 * handles a null entry. The Parcel constructor must read them in that same order using PlayBill's
 * class loader.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PlayBill;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PlayBillContextResp")
public class PlayBillContextResponse extends BaseResponse implements Parcelable {

	@Element(name = "pre", required = false, type = PlayBill.class)
	PlayBill pre;

	@Element(name = "current", required = false, type = PlayBill.class)
	PlayBill current;

	@Element(name = "next", required = false, type = PlayBill.class)
	PlayBill next;

	public PlayBill getPre() {
		return pre;
	}

	public void setPre(PlayBill pre) {
		this.pre = pre;
	}

	public PlayBill getCurrent() {
		return current;
	}

	public void setCurrent(PlayBill current) {
		this.current = current;
	}

	public PlayBill getNext() {
		return next;
	}

	public void setNext(PlayBill next) {
		this.next = next;
	}

	public PlayBillContextResponse() {
	}

	public PlayBillContextResponse(Parcel source) {
		// super(source) has to run first because writeToParcel writes the inherited fields before
		// these three.
		super(source);
		this.pre = source.readParcelable(PlayBill.class.getClassLoader());
		this.current = source.readParcelable(PlayBill.class.getClassLoader());
		this.next = source.readParcelable(PlayBill.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(pre, flags);
		dest.writeParcelable(current, flags);
		dest.writeParcelable(next, flags);
	}

	public static final Parcelable.Creator<PlayBillContextResponse> CREATOR = new Parcelable.Creator<PlayBillContextResponse>() {

		@Override
		public PlayBillContextResponse[] newArray(int size) {
			return new PlayBillContextResponse[size];
		}

		@Override
		public PlayBillContextResponse createFromParcel(Parcel source) {
			return new PlayBillContextResponse(source);
		}
	};
}
