/*
 * Holds the last channel number and EULA-signing flag from a profile-switch reply, parsed from XML
 * and copied through Parcels after the base error fields.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Without strict = false, Simple XML's default strict mode applies, so reply elements with no
 * matching field make the parse fail.
 */
@Root(name = "SwitchProfileResp")
public class SwitchProfileResponse extends BaseErrorResponse implements Parcelable {

    @Element(name = "lastChannelNo")
    public int lastChannelNo;


    /**
     * With no name given, the element name is the field name, needSignEULA; like lastChannelNo it
     * is required, so a reply lacking it fails to parse.
     */
    @Element
    public int needSignEULA;

    public int getLastChannelNo() {
        return lastChannelNo;
    }


    public int getProfileNeedSignEULA() {
        return needSignEULA;
    }

    public SwitchProfileResponse() {

    }

    public SwitchProfileResponse(Parcel src) {
        super(src);
        // Read order must match the writes in writeToParcel.
        lastChannelNo = src.readInt();
        needSignEULA = src.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(lastChannelNo);
        dest.writeInt(needSignEULA);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SwitchProfileResponse> CREATOR = new Creator<SwitchProfileResponse>() {
        public SwitchProfileResponse[] newArray(int size) {
            return new SwitchProfileResponse[size];
        }

        public SwitchProfileResponse createFromParcel(Parcel source) {
            return new SwitchProfileResponse(source);
        }
    };

}
