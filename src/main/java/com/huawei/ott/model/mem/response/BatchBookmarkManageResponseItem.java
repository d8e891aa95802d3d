/*
 * Represents one response element of a batch bookmark reply. It holds a name and a msg wrapper
 * containing the actual reply, which BatchBookmarkManageResponse reads when it flattens the batch.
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
@Root(name = "response", strict = false)
public class BatchBookmarkManageResponseItem implements Parcelable {

    /**
     * No required flag is given, so Simple XML treats both this element and msg as mandatory, and
     * parsing fails if either is missing.
     */
    @Element(name = "name")
    private String name;
    
    @Element(name = "msg")
    private BookmarkManageMessage message;
    
    public String getName() {
        return name;
    }
    
    public BookmarkManageMessage getMessage() {
        return message;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setMessage(BookmarkManageMessage message) {
        this.message = message;
    }

    public BatchBookmarkManageResponseItem() {}

    /**
     * Reads name and then message, the same order writeToParcel writes them. The class does not
     * extend BaseResponse, so no base fields come before them.
     */
    public BatchBookmarkManageResponseItem(Parcel source) {
        name = source.readString();
        message = source.readParcelable(BookmarkManageMessage.class.getClassLoader());
    }

    public static final Parcelable.Creator<BatchBookmarkManageResponseItem> CREATOR = new Parcelable.Creator<BatchBookmarkManageResponseItem>() {

        @Override
        public BatchBookmarkManageResponseItem[] newArray(int size) {
            return new BatchBookmarkManageResponseItem[size];
        }

        @Override
        public BatchBookmarkManageResponseItem createFromParcel(Parcel source) {
            return new BatchBookmarkManageResponseItem(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Passing flags on lets the nested message apply the same parcel write flags.
        dest.writeParcelable(message, flags);
    }

}
