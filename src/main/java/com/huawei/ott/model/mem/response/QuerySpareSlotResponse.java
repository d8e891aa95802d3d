/*
 * Reads the number of spare slots from a QuerySpareSlotResp reply and parcels it as an int after
 * the BaseActionResponse fields. There is no setter, so the value comes only from XML parsing or
 * from a Parcel.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QuerySpareSlotResp", strict = false)
public class QuerySpareSlotResponse extends BaseActionResponse implements Parcelable {
    /**
     * Required element: parsing fails if spareNum is missing, even though strict = false lets
     * other unmapped elements through. The initial 0 is what a default-constructed instance
     * reports.
     */
    @Element(name = "spareNum")
    private int spareNumber = 0;

    public QuerySpareSlotResponse() {
        super();
    }

    public QuerySpareSlotResponse(Parcel in) {
        super(in);
        spareNumber = in.readInt();
    }

    public int getSpareNumber() {
        return this.spareNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(spareNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QuerySpareSlotResponse> CREATOR = new Parcelable.Creator<QuerySpareSlotResponse>() {
        @Override
        public QuerySpareSlotResponse[] newArray(int size) {
            return new QuerySpareSlotResponse[size];
        }

        @Override
        public QuerySpareSlotResponse createFromParcel(Parcel source) {
            return new QuerySpareSlotResponse(source);
        }
    };
}
