/*
 * Carries a required video identifier plus optional type and rating identifiers as an XML
 * "ActiveDynamicRecmFilmReq" element, and lets the same object be passed through a Parcel. The
 * Parcel constructor and writeToParcel must handle the data in one fixed order: base-class data
 * first, then vodid, type and ratingId.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ActiveDynamicRecmFilmReq")
public class ActiveDynamicRecmFilmRequest extends BaseRequest implements
        Parcelable {

    @Element(name = "vodid", required = true)
    private String vodid; // 视频节目ID，必选
    /**
     * type and ratingId are boxed Integers so they can stay null; both are optional, so a null one
     * is left out of the XML.
     */
    @Element(name = "type", required = false)
    private Integer type; // 类型
    @Element(name = "ratingId", required = false)
    private Integer ratingId; // 评分ID

    public ActiveDynamicRecmFilmRequest() {

    }

    public ActiveDynamicRecmFilmRequest(Parcel source) {
        super(source);
        vodid = source.readString();
        // readValue pairs with writeValue, which stores a type tag with the value, so a null
        // Integer written out comes back as null rather than 0.
        type = (Integer) source.readValue(Integer.class.getClassLoader());
        ratingId = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    public String getVodid() {
        return vodid;
    }

    public void setVodid(String vodid) {
        this.vodid = vodid;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getRatingId() {
        return ratingId;
    }

    public void setRatingId(Integer ratingId) {
        this.ratingId = ratingId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This order must mirror the Parcel constructor; since type and ratingId are both
        // Integers, swapping them would exchange their values on read without any error.
        dest.writeString(vodid);
        dest.writeValue(type);
        dest.writeValue(ratingId);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ActiveDynamicRecmFilmRequest> CREATOR = new Parcelable.Creator<ActiveDynamicRecmFilmRequest>() {
        public ActiveDynamicRecmFilmRequest[] newArray(int size) {
            return new ActiveDynamicRecmFilmRequest[size];
        }

        public ActiveDynamicRecmFilmRequest createFromParcel(Parcel source) {
            return new ActiveDynamicRecmFilmRequest(source);
        }
    };

}
