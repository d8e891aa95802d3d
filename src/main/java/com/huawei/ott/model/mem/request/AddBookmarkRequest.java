/*
 * Sends a list of user bookmarks as the "bookmarkList" element of an "AddBookmarkReq" request, and
 * in Parcel form. The list is written after the base-class data with writeList and read back with
 * readArrayList using the bookmark class's loader.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.UserBookmark;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "AddBookmarkReq")
public class AddBookmarkRequest extends BaseRequest implements Parcelable {

    /**
     * Marked required, so the list element must be present in the XML; both the setter and the
     * list constructor keep the caller's list reference as given.
     */
    @ElementList(name = "bookmarkList", required = true)
    private List<UserBookmark> bookmarkList; // 书签列表

    public List<UserBookmark> getBookmarkList() {
        return bookmarkList;
    }

    public void setBookmarkList(List<UserBookmark> bookmarkList) {
        this.bookmarkList = bookmarkList;
    }

    // constructor
    public AddBookmarkRequest() {

    }

    public AddBookmarkRequest(List<UserBookmark> list) {
        this.bookmarkList = list;
    }

    public AddBookmarkRequest(Parcel source) {
        super(source);
        // readArrayList builds a new ArrayList, or returns null if a null list was written; the
        // UserBookmark class loader lets it rebuild the bookmark elements.
        bookmarkList = source.readArrayList(UserBookmark.class
                .getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(bookmarkList);
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddBookmarkRequest> CREATOR = new Parcelable.Creator<AddBookmarkRequest>() {
        public AddBookmarkRequest[] newArray(int size) {
            return new AddBookmarkRequest[size];
        }

        public AddBookmarkRequest createFromParcel(Parcel source) {
            return new AddBookmarkRequest(source);
        }
    };

}
