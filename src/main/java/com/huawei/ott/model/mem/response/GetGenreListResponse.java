/*
 * Maps a GetGenreListResp XML reply onto a genre list, exposed only through a getter, and makes it
 * a Parcelable so it can pass between Android components.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Genre;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetGenreListResp", strict = false)
public class GetGenreListResponse extends BaseResponse implements Parcelable {

    /**
     * strict = false lets unknown elements through; the field stays null when the genres element
     * is missing.
     */
    @ElementList(name = "genres", required = false)
    private List<Genre> genreList;

    /**
     * @return the genres
     */
    public List<Genre> getGenreList() {
        return genreList;
    }

    /**
     * empty constructor
     */
    public GetGenreListResponse() {
        super();
    }

    public GetGenreListResponse(Parcel source) {
        super(source);
        // Superclass first, then the list, mirroring writeToParcel; a list written as null is read
        // back as null.
        genreList = source.readArrayList(Genre.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(genreList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetGenreListResponse> CREATOR = new Parcelable.Creator<GetGenreListResponse>() {

        @Override
        public GetGenreListResponse[] newArray(int size) {
            return new GetGenreListResponse[size];
        }

        @Override
        public GetGenreListResponse createFromParcel(Parcel source) {
            return new GetGenreListResponse(source);
        }
    };
}
