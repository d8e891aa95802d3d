/*
 * Wraps the msg element of a batch bookmark item and exposes the bookmark-management reply inside
 * it. getBMMgmtResponse and getBookmarkManageResponse return the same field.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * <p>PRMEM批量返回，由于该响应具有多个类型
 * 因此需要此类为了中转处理使用 </p>
 * 
 */
@Root(name = "msg", strict = true)
public class BookmarkManageMessage implements Parcelable {
    
    /**
     * Optional, so a msg without BMMgmtResp parses with this field null. Because the root mapping
     * is strict, any other child element under msg makes parsing fail.
     */
    @Element(name = "BMMgmtResp", required = false)
    private BMMgmtResponse bookmarkManageResponse;
    
    public BMMgmtResponse getBMMgmtResponse() {
        return bookmarkManageResponse;
    }
    
    public BookmarkManageMessage(){}
    
    public BMMgmtResponse getBookmarkManageResponse() {
        return bookmarkManageResponse;
    }
    
    public void setBookmarkManageResponse(BMMgmtResponse bookmarkManageResponse) {
        this.bookmarkManageResponse = bookmarkManageResponse;
    }
    

    public BookmarkManageMessage(Parcel source){
        // The nested reply is the only field in the parcel, matching writeToParcel.
        bookmarkManageResponse = source.readParcelable(BMMgmtResponse.class.getClassLoader());
    }
    
    public static final Parcelable.Creator<BookmarkManageMessage> CREATOR = new Parcelable.Creator<BookmarkManageMessage>() {

        @Override
        public BookmarkManageMessage[] newArray(int size) {
            return new BookmarkManageMessage[size];
        }

        @Override
        public BookmarkManageMessage createFromParcel(Parcel source) {
            return new BookmarkManageMessage(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bookmarkManageResponse, flags);
    }
}
