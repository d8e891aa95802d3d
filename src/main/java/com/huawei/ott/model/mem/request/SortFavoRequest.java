/*
 * Carries a content type and a content id string as the SortFavoReq XML body and parcels both
 * after the BaseRequest state. The Parcel constructor reads the ContentType before the id string,
 * matching writeToParcel.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "SortFavoReq")
public class SortFavoRequest extends BaseRequest implements Parcelable{
	
	/**
	 * contenttype
	 */
	@Element(name = "contenttype", required=true)
	private ContentType sortContenttype;
	
	/**
	 * contentids
	 */
	@Element(name = "contentids", required=true)
	private String sortContentids;

    /**
     * There are no setters, so an instance made this way gets its fields only through XML
     * deserialization.
     */
    public SortFavoRequest() {
    }
    /**
     * Parameters come in id-then-type order, the reverse of the field and parcel order, so callers
     * must pass the id string first.
     */
    public SortFavoRequest(String contentids, ContentType contenttype) {
    	this.sortContentids = contentids;
    	this.sortContenttype = contenttype;
    }

    public SortFavoRequest(Parcel in) {
        super(in);

        sortContenttype = in.readParcelable(ContentType.class.getClassLoader());
        sortContentids = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<SortFavoRequest> CREATOR = new Parcelable.Creator<SortFavoRequest>() {
        @Override
        public SortFavoRequest[] newArray(int size) {
            return new SortFavoRequest[size];
        }

        @Override
        public SortFavoRequest createFromParcel(Parcel source) {
            return new SortFavoRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(sortContenttype, flags);
        dest.writeString(sortContentids);
    }

}
