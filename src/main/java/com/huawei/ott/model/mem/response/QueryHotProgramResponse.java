/*
 * Carries a hot program query result: PlayBill entries from playbilllist and a count from
 * counttotal, parsed from QueryHotProgramResp with unmapped elements ignored. The Parcel layout is
 * the parent's data, then the list, then the count. The Parcel constructor reads them back in that
 * order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PlayBill;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This class models the data of a hot program sent by the system to the user.
 */
@Root(name = "QueryHotProgramResp", strict = false)
public class QueryHotProgramResponse extends BaseResponse implements Parcelable {

	/**
	 * type = PlayBill.class tells Simple XML which class to create for each entry of the list.
	 */
	@ElementList(name = "playbilllist", required = false, type = PlayBill.class)
	private List<PlayBill> playBillList;

	public List<PlayBill> getHotPlayBillList() {
		return this.playBillList;
	}

	public void setHotPlayBillList(List<PlayBill> playBillList) {
		this.playBillList = playBillList;
	}

	/**
	 * A primitive int, so a missing counttotal element leaves 0 rather than null.
	 */
	@Element(name = "counttotal", required = false)
	private int countTotal;

	public int getHotProgramCount() {
		return this.countTotal;
	}

	public void setHotProgramCount(int countTotal) {
		this.countTotal = countTotal;
	}

	public QueryHotProgramResponse() {
		super();
	}

	public static final Parcelable.Creator<QueryHotProgramResponse> CREATOR = new Parcelable.Creator<QueryHotProgramResponse>() {
		public QueryHotProgramResponse[] newArray(int size) {
			return new QueryHotProgramResponse[size];
		}

		public QueryHotProgramResponse createFromParcel(Parcel in) {
			return new QueryHotProgramResponse(in);
		}
	};

	public QueryHotProgramResponse(Parcel source) {
		super(source);
		this.playBillList = source.readArrayList(PlayBill.class.getClassLoader());
		// Read after the list because writeToParcel writes the count last.
		this.countTotal = source.readInt();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeList(this.playBillList);
		dest.writeInt(this.countTotal);
	}
}
