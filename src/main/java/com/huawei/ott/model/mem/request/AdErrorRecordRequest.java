/*
 * Wraps a single error-info string in an "AdErrorRecordReq" XML element and in Parcel form, where
 * the base-class data is written before the string and read back in that same order.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AdErrorRecordReq")
public class AdErrorRecordRequest extends BaseRequest implements Parcelable {

    @Element(name = "errorinfo", required = true)
    private String errorinfo; // 错误信息

    public AdErrorRecordRequest() {

    }

    public AdErrorRecordRequest(Parcel source) {
        super(source);
        // Read after super(source) because writeToParcel writes the base-class data first; a null
        // string written out comes back as null.
        errorinfo = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay the last write so that it matches the last read in the Parcel constructor.
        dest.writeString(errorinfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdErrorRecordRequest> CREATOR = new Parcelable.Creator<AdErrorRecordRequest>() {
        public AdErrorRecordRequest[] newArray(int size) {
            return new AdErrorRecordRequest[size];
        }

        public AdErrorRecordRequest createFromParcel(Parcel source) {
            return new AdErrorRecordRequest(source);
        }
    };

}
