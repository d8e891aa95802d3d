/*
 * Holds a static film recommendation reply: a required total count and an optional list of Vod
 * entries. After the superclass data the count and then the list go into the Parcel, and the
 * Parcel constructor reads them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * the static film recommend response.
 * 
 */
@Root(name = "StaticRecmFilmResp")
public class StaticRecmFilmResponse extends BaseResponse implements Parcelable {

    /**
     * the totals of recommend film.
     */
    @Element(name = "counttotal", required = true)
    private int counttotal;

    /**
     * list of contentlist.
     */
    @ElementList(name = "contentlist", required = false)
    private List<Vod> contentlist;

    /**
     * Returns the counttotal field under a different name; because that element is required,
     * parsing fails if the reply omits it.
     */
    public int getStaticFilmCount() {
        return counttotal;
    }

    public void setStaticFilmCount(int counttotal) {
        this.counttotal = counttotal;
    }

    /**
     * May return null, because contentlist is optional and has no default, and its length need not
     * equal the count.
     */
    public List<Vod> getContentlist() {
        return contentlist;
    }

    public void setContentlist(List<Vod> contentlist) {
        this.contentlist = contentlist;
    }

    public static final Parcelable.Creator<StaticRecmFilmResponse> CREATOR = new Creator<StaticRecmFilmResponse>() {

        public StaticRecmFilmResponse[] newArray(int size) {
            return new StaticRecmFilmResponse[size];
        }

        public StaticRecmFilmResponse createFromParcel(Parcel source) {
            return new StaticRecmFilmResponse(source);
        }
    };

    public StaticRecmFilmResponse() {
        super();
    }

    public StaticRecmFilmResponse(Parcel source) {
        super(source);
        this.counttotal = source.readInt();
        // Each film is rebuilt with the Vod class loader, and this read must follow readInt to
        // match the write order.
        this.contentlist = source.readArrayList(Vod.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.counttotal);
        dest.writeList(this.contentlist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
