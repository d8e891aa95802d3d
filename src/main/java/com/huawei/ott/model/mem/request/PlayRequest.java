/*
 * Carries the fields of one PlayReq XML body: content id, media id, play bill id, begin and end
 * times as strings, and an int play type. Three constructors cover an empty request, a content id
 * alone, and a content id with media id and play type; the other fields come from setters.
 * writeToParcel writes the BaseRequest state and then the six fields, and the Parcel constructor
 * reads them back in the same order.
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
@Root(name = "PlayReq", strict = false)
public class PlayRequest extends BaseRequest implements Parcelable {

    @Element(name = "mediaid", required = false)
    private String mediaId;

    @Element(name = "playbillid", required = false)
    private String playBillId;

    /**
     * Times are kept as plain strings and passed on unparsed, in whatever form the caller sets.
     */
    @Element(name = "begintime", required = false)
    private String beginTime;

    @Element(name = "endtime", required = false)
    private String endTime;

    /**
     * The only int here, so it is always written to XML, as 0 when unset, while the string fields
     * are left out when null.
     */
    @Element(name = "playtype", required = false)
    private int playType;

    @Element(name = "contentid", required = false)
    private String contentId;

    public PlayRequest() {
    }

    /**
     * Sets only the content id; playType stays 0 and the other strings stay null.
     */
    public PlayRequest(String contentId) {
        this.contentId = contentId;
    }

    public PlayRequest(String contentId, String mediaId, int playType) {
        this.contentId = contentId;
        this.mediaId = mediaId;
        this.playType = playType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPlayBillId() {
        return playBillId;
    }

    public void setPlayBillId(String playBillId) {
        this.playBillId = playBillId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @SuppressWarnings("unchecked")
    protected PlayRequest(Parcel source) {
        super(source);
        // The order here must match writeToParcel field for field, mediaId first and contentId
        // last; swapping two strings would silently exchange their values, while a string read in
        // the playType slot would fail the cast.
        mediaId = (String) source.readValue(getClass().getClassLoader());
        playBillId = (String) source.readValue(getClass().getClassLoader());
        beginTime = (String) source.readValue(getClass().getClassLoader());
        endTime = (String) source.readValue(getClass().getClassLoader());
        // playType was boxed by writeValue, so the cast unboxes a non-null Integer.
        playType = (Integer) source.readValue(getClass().getClassLoader());
        contentId = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(mediaId);
        dest.writeValue(playBillId);
        dest.writeValue(beginTime);
        dest.writeValue(endTime);
        dest.writeValue(playType);
        dest.writeValue(contentId);
    }

    public static final Parcelable.Creator<PlayRequest> CREATOR = new Parcelable.Creator<PlayRequest>() {
        @Override
        public PlayRequest createFromParcel(Parcel source) {
            return new PlayRequest(source);
        }

        @Override
        public PlayRequest[] newArray(int size) {
            return new PlayRequest[size];
        }
    };
}
