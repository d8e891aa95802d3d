/*
 * Holds the genrelist of Genre entries from a QueryPVRGenreResp reply, which XML parsing fills as
 * an optional list. On the parcel round trip the base fields are written first, then the list with
 * writeList, which is read back with readArrayList.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Genre;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QueryPVRGenreResp")
public class QueryPVRGenreResponse extends BaseActionResponse implements Parcelable {

    /**
     * Left null when the reply has no genrelist element.
     */
    @ElementList(name = "genrelist", required = false)
    private List<Genre> genrelist;

    public List<Genre> getPvrGenrelist() {
        return this.genrelist;
    }

    public void setPvrGenrelist(List<Genre> genrelist) {
        this.genrelist = genrelist;
    }

    public QueryPVRGenreResponse() {
        super();
    }

    /**
     * super(in) must run first so the base fields are consumed before the list; reading the list
     * first would misalign every later read.
     */
    public QueryPVRGenreResponse(Parcel in) {
        super(in);
        this.genrelist = in.readArrayList(Genre.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.genrelist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<QueryPVRGenreResponse> CREATOR = new Parcelable.Creator<QueryPVRGenreResponse>() {
        public QueryPVRGenreResponse createFromParcel(Parcel in) {
            return new QueryPVRGenreResponse(in);
        }

        public QueryPVRGenreResponse[] newArray(int size) {
            return new QueryPVRGenreResponse[size];
        }
    };
}
