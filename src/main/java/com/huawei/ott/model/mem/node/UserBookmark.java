/*
 * Records a user's bookmark on a content item: its type, content id and a range time string, with
 * an optional sub-content id, sub-type and update time. It is read from a UserBookmark XML
 * element, where unknown elements are ignored, or built in code through the three-argument
 * constructor. It is passed between Android components as a Parcelable whose read and write order
 * must match.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UserBookmark", strict = false)
public class UserBookmark implements Parcelable {

    public static final Parcelable.Creator<UserBookmark> CREATOR = new Parcelable.Creator<UserBookmark>() {
        @Override
        public UserBookmark[] newArray(int size) {
            return new UserBookmark[size];
        }

        @Override
        public UserBookmark createFromParcel(Parcel source) {
            return new UserBookmark(source);
        }
    };

	/**
	 * These three elements are required on read, matching the three values that the public
	 * constructor demands.
	 */
	@Element(name = "bookmarkType", required = true)
	private int bookmarkType;

    @Element(name = "contentId", required = true)
	private String contentId;

    @Element(name = "rangeTime", required = true)
	private String rangeTime;

    /**
     * The XML element name is subContenId, so renaming it here would stop that element from
     * binding.
     */
    @Element(name = "subContenId", required = false)
    private String subContenId;

    /**
     * Boxed so that an absent element stays null instead of becoming zero.
     */
    @Element(name = "subBookmarkType", required = false)
    private Integer subBookmarkType;

    @Element(name = "updateTime", required = false)
    private String updateTime;


    /**
     * Private, so code outside the class must use the three-argument or Parcel constructor.
     */
    private UserBookmark() {
    }

    public UserBookmark(int bookmarkType, String contentId, String rangeTime) {
        this.bookmarkType = bookmarkType;
        this.contentId = contentId;
        this.rangeTime = rangeTime;
    }

	public int getBookmarkType() {
		return bookmarkType;
	}

	public void setBookmarkType(int bookmarkType) {
		this.bookmarkType = bookmarkType;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getRangeTime() {
		return rangeTime;
	}

	public void setRangeTime(String rangeTime) {
		this.rangeTime = rangeTime;
	}

    public String getSubContenId() {
        return subContenId;
    }

    public void setSubContenId(String subContenId) {
        this.subContenId = subContenId;
    }

    public Integer getSubBookmarkType() {
        return subBookmarkType;
    }

    public void setSubBookmarkType(Integer subBookmarkType) {
        this.subBookmarkType = subBookmarkType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public UserBookmark(Parcel in) {
        bookmarkType = in.readInt();
        contentId = in.readString();
        rangeTime = in.readString();
        subContenId = in.readString();
        // readValue pairs with writeValue at the same position, so a null subBookmarkType comes
        // back as null.
        subBookmarkType = (Integer) in.readValue(Integer.class.getClassLoader());
        updateTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookmarkType);
        dest.writeString(contentId);
        dest.writeString(rangeTime);
        dest.writeString(subContenId);
        dest.writeValue(subBookmarkType);
        dest.writeString(updateTime);
    }
}
