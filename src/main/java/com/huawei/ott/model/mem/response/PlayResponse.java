/*
 * Reply bean for the PlayResp element. It adds an optional url to the parent action response's
 * result fields. In the parcel the url follows the parent's fields, in the same order when writing
 * and when reading.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.ott.model.mem.node.*;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "PlayResp", strict = false)
public class PlayResponse extends BaseActionResponse implements Parcelable {

    /**
     * Null when the reply has no url element, since the element is not required.
     */
    @Element(name = "url", required = false)
    private String url;

    public PlayResponse() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected PlayResponse(Parcel source) {
        super(source);
        // A null url written by writeValue comes back as null, so an absent url keeps its meaning
        // across the parcel.
        url = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the parent's data, matching the read order in the parcel constructor.
        dest.writeValue(url);
    }

    public static final Parcelable.Creator<PlayResponse> CREATOR = new Parcelable.Creator<PlayResponse>() {
        @Override
        public PlayResponse createFromParcel(Parcel source) {
            return new PlayResponse(source);
        }

        @Override
        public PlayResponse[] newArray(int size) {
            return new PlayResponse[size];
        }
    };
}
