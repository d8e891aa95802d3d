/*
 * Wraps the optional list of Content entries from a GetLockResp element and passes it between
 * components as a Parcelable. Simple XML fills the list through its annotation. The Parcel
 * constructor and writeToParcel move the base data first and the list after it.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetLockResp")
public class GetLockResponse extends BaseResponse implements Parcelable {
	
	/**
	 * Optional: when locklist is missing the field stays null. Callers of getLocklist must handle
	 * null as well as an empty list.
	 */
	@ElementList(name = "locklist", required = false, type = Content.class)
	private List<Content> locklist;

	/**
	 * @return the locklist
	 */
	public List<Content> getLocklist() {
		return locklist;
	}

	/**
	 * @param locklist the locklist to set
	 */
	public void setLocklist(List<Content> locklist) {
		this.locklist = locklist;
	}

    /**
     * @param in
     */
    public GetLockResponse(Parcel in) {
        super(in);
        // readArrayList rebuilds each element with the Content class loader. It returns null where
        // writeList was given null, so a null list survives the round trip.
        locklist = in.readArrayList(Content.class.getClassLoader());
    }

    public GetLockResponse() {
    	super();
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base data to match the read order in the Parcel constructor.
        dest.writeList(locklist);
    }

    /**
     * Parcelable creator for GetLockResponse
     */
    public static final Parcelable.Creator<GetLockResponse> CREATOR = new Parcelable.Creator<GetLockResponse>() {

        public GetLockResponse[] newArray(int size) {
            return new GetLockResponse[size];
        }

        public GetLockResponse createFromParcel(Parcel in) {
            return new GetLockResponse(in);
        }
    };
}
