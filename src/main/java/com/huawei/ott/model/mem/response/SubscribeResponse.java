/*
 * Maps a subscribe reply's optional fee and list of named parameters from XML through Simple XML,
 * and carries them across Android Parcels. The parcel constructor reads back, after the base
 * fields, what writeToParcel wrote, in the same order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.NamedParameter;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false lets the reply hold elements with no matching field without failing the parse.
 */
@Root(name = "SubscribeResp", strict = false)
public class SubscribeResponse extends BaseActionResponse implements Parcelable {

    @Element(name = "fee", required = false)
    private String fee;

    @ElementList(name = "originInfo", required = false)
    private List<NamedParameter> originInfo;


    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public List<NamedParameter> getOriginInfo() {
        return originInfo;
    }

    public void setOriginInfo(List<NamedParameter> originInfo) {
        this.originInfo = originInfo;
    }


    public SubscribeResponse() {

    }

    public SubscribeResponse(Parcel src) {
        super(src);
        // These reads must follow the order of the writes in writeToParcel; a field added to one
        // side but not the other shifts every later read.
        fee = src.readString();
        originInfo = src.readArrayList(NamedParameter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fee);
        dest.writeList(originInfo);
    }

    /**
     * Android Parcelable interface implementation. Class must also have a static
     * field called CREATOR, which is an object implementing the
     * Parcelable.Creator interface. Always "return 0;".
     *
     * @return bit field representing the object's kind, either 0 or 0x1.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static field to rebuild the object as a SubscribeResponse through the
     * Parcel constructor, so the fields declared here are restored too.
     */
    public static final Creator<SubscribeResponse> CREATOR = new Creator<SubscribeResponse>() {
        public SubscribeResponse[] newArray(int size) {
            return new SubscribeResponse[size];
        }

        public SubscribeResponse createFromParcel(Parcel source) {
            return new SubscribeResponse(source);
        }
    };
}
