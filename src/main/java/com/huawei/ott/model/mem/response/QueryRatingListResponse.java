/*
 * Holds the rating list reply, where rating ids and names arrive as two raw strings. This class
 * stores and returns them without splitting or checking them. It extends BaseErrorResponse, and
 * its two strings go into the Parcel after the superclass data, ids first, with the Parcel
 * constructor reading them back in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryRatingListResp")
public class QueryRatingListResponse extends BaseErrorResponse implements Parcelable {

    /**
     * Both elements are optional, so either getter may return null when its element was absent.
     */
    @Element(name = "idlist", required = false)
    private String idlist;

    @Element(name = "namelist", required = false)
    private String namelist;

    public String getIdlist() {
        return idlist;
    }

    public void setIdlist(String idlist) {
        this.idlist = idlist;
    }

    public String getNamelist() {
        return namelist;
    }

    public void setNamelist(String namelist) {
        this.namelist = namelist;
    }

    public static final Parcelable.Creator<QueryRatingListResponse> CREATOR = new Creator<QueryRatingListResponse>() {

        public QueryRatingListResponse[] newArray(int size) {
            return new QueryRatingListResponse[size];
        }

        public QueryRatingListResponse createFromParcel(Parcel source) {
            return new QueryRatingListResponse(source);
        }
    };

    public QueryRatingListResponse() {
        super();
    }

    public QueryRatingListResponse(Parcel source) {
        super(source);
        this.idlist = source.readString();
        this.namelist = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.idlist);
        dest.writeString(this.namelist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
