/*
 * Maps a GetFavoResp XML reply onto a list of Content favorites, offers their ids as a list of
 * strings, and carries the list through a Parcel. The id list is rebuilt from favoriteList on
 * every call, so it reflects whatever list was last parsed, set or unparceled.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetFavoResp", strict = false)
public class GetFavoResponse extends BaseResponse implements Parcelable {

    /**
     * type = Content.class tells Simple XML which class to build for each entry; if the reply
     * omits the list, the field stays null.
     */
    @ElementList(name = "favoritelist", required = false, type = Content.class)
    private List<Content> favoriteList;

    /**
     * @return the favoriteList
     */
    public List<Content> getFavoriteList() {
        return favoriteList;
    }

    /**
     * @param favoriteList the favoriteList to set
     */
    public void setFavoriteList(List<Content> favoriteList) {
        this.favoriteList = favoriteList;
    }

    /**
     * Returns a new list on each call. It is empty when favoriteList is null; otherwise it holds
     * one getId value per entry, in list order, with duplicates kept. Three favorites give three
     * ids, and changing the result doesn't touch favoriteList.
     */
    public List<String> getFavoriteListIdsAsIntegerArrayList() {
    	List<String> ids = new ArrayList<String>();
    	if (favoriteList == null) {
    		return ids;
    	}
    	for (Content content : favoriteList) {
			ids.add(content.getId());
		}
		return ids;
    }


    /**
     * empty constructor
     */
    public GetFavoResponse() {
        super();
    }

    public GetFavoResponse(Parcel source) {
        super(source);
        // Read after super(source), matching the write order.
        favoriteList = source.readArrayList(Content.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(favoriteList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetFavoResponse> CREATOR = new Parcelable.Creator<GetFavoResponse>() {

        @Override
        public GetFavoResponse[] newArray(int size) {
            return new GetFavoResponse[size];
        }

        @Override
        public GetFavoResponse createFromParcel(Parcel source) {
            return new GetFavoResponse(source);
        }
    };

}
