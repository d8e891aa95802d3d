/*
 * Holds a content id and a content type as the CheckLocationAuthorizationReq XML body, and copies
 * them through Android parcels after the BaseRequest state.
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
@Root(name = "CheckLocationAuthorizationReq", strict = false)
public class CheckLocationAuthorizationRequest extends BaseRequest implements Parcelable {

    /**
     * Both fields are optional: a null string is left out of the written XML, and a missing
     * element reads back as null.
     */
    @Element(name = "contentid", required = false)
    private String contentId;

    @Element(name = "contenttype", required = false)
    private String contentType;

    public CheckLocationAuthorizationRequest() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @SuppressWarnings("unchecked")
    protected CheckLocationAuthorizationRequest(Parcel source) {
        // The base class reads first, matching writeToParcel, which writes its base state before
        // these fields; contentId and then contentType must keep the same order on both sides.
        super(source);
        contentId = (String) source.readValue(getClass().getClassLoader());
        contentType = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(contentId);
        dest.writeValue(contentType);
    }

    /**
     * Android finds this static CREATOR by name to rebuild the request through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CheckLocationAuthorizationRequest> CREATOR = new Parcelable.Creator<CheckLocationAuthorizationRequest>() {
        @Override
        public CheckLocationAuthorizationRequest createFromParcel(Parcel source) {
            return new CheckLocationAuthorizationRequest(source);
        }

        @Override
        public CheckLocationAuthorizationRequest[] newArray(int size) {
            return new CheckLocationAuthorizationRequest[size];
        }
    };
}
