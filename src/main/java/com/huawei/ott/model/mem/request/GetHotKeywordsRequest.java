/*
 * Carries a single count as the GetHotKeywordsReq XML body, set through the one-argument
 * constructor or the setter, and moves it through Android parcels after the BaseRequest state.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "GetHotKeywordsReq", strict = false)
public class GetHotKeywordsRequest extends BaseRequest implements Parcelable {

    /**
     * As an int this element is always written, so a request whose count was never set sends 0.
     */
    @Element(name = "count", required = false)
    private int count;

    public GetHotKeywordsRequest() {
    }

    public GetHotKeywordsRequest(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    protected GetHotKeywordsRequest(Parcel source) {
        super(source);
        // writeValue boxed count as an Integer, so this unboxing cast gets a non-null value; it
        // must be read after the base state, as it was written.
        count = (Integer) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(count);
    }

    public static final Parcelable.Creator<GetHotKeywordsRequest> CREATOR = new Parcelable.Creator<GetHotKeywordsRequest>() {
        @Override
        public GetHotKeywordsRequest createFromParcel(Parcel source) {
            return new GetHotKeywordsRequest(source);
        }

        @Override
        public GetHotKeywordsRequest[] newArray(int size) {
            return new GetHotKeywordsRequest[size];
        }
    };
}
