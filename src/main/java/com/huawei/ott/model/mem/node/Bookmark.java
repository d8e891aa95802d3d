package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The Bookmark.
 */
@Root(name = "bookmark")
public class Bookmark implements Parcelable {

  /** Id. */
  @Element(name = "id", required = false)
  private String id;

  /** Name. */
  @Element(name = "name", required = false)
  private String name;

  /** Series name. */
  @Element(name = "seriesname", required = false)
  private String seriesName;

  /** Introduce. */
  @Element(name = "introduce", required = false)
  private String introduce;

  /** Time. */
  @Element(name = "time", required = false)
  private int time;

  /** Rating ID. */
  @Element(name = "ratingid", required = false)
  private int ratingId;

  /** Type. */
  @Element(name = "type", required = false)
  private ContentType contentType;

  /** Picture. */
  @Element(name = "picture", required = false)
  private Picture picture;

  /** Father VOD ID. */
  @Element(name = "fathervodid", required = false)
  private String fatherVodId;

  /** Bookmark type. */
  @Element(name = "bookMarkType", required = false)
  private int bookmarkType;

  /** PVR ID. */
  @Element(name = "pvrId", required = false)
  private int pvrId;

  /** Update time. */
  @Element(name = "updatetime", required = false)
  private String updateTime;

  /**
   * Gets the bookmark ID.
   *
   * @return the bookmark ID
   */
   public String getBookmarkId() {
      return id;
   }

  /**
   * Sets the bookmark ID.
   *
   * @param id the new bookmark ID
   */
  public void setBookmarkId(String id) {
    this.id = id;
  }
  
  /**
   * Gets the bookmark contentType.
   *
   * @return the bookmark contenttype
   */
  public ContentType getBookmarkContentType() {
    return contentType;
  }

  /**
   * Sets the bookmark contentType.
   *
   * @param contentType the new contentType
   */
  public void setBookmarkContentType(ContentType contentType) {
    this.contentType = contentType;
  }
  
  /**
   * Gets the name.
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the name.
   *
   * @param name the new name
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the series name.
   *
   * @return the series name
   */
  public String getSeriesName() {
    return seriesName;
  }

  /**
   * Sets the series name.
   *
   * @param seriesName the new series name
   */
  public void setSeriesName(String seriesName) {
    this.seriesName = seriesName;
  }

  /**
   * Gets the introduce.
   *
   * @return the introduce
   */
  public String getIntroduce() {
    return introduce;
  }

  /**
   * Sets the introduce.
   *
   * @param introduce the new introduce
   */
  public void setIntroduce(String introduce) {
    this.introduce = introduce;
  }

  /**
   * Gets the time.
   *
   * @return the time
   */
  public int getTime() {
    return time;
  }

  /**
   * Sets the time.
   *
   * @param time the new time
   */
  public void setTime(int time) {
    this.time = time;
  }

  /**
   * Gets the rating ID.
   *
   * @return the rating id
   */
  public int getBookmarkRatingId() {
    return ratingId;
  }

  /**
   * Sets the rating ID.
   *
   * @param ratingId the new rating ID
   */
  public void setBookmarkRatingId(int ratingId) {
    this.ratingId = ratingId;
  }

  /**
   * Gets the picture.
   *
   * @return the picture
   */
  public Picture getPicture() {
    return picture;
  }

  /**
   * Sets the picture.
   *
   * @param picture the new picture
   */
  public void setPicture(Picture picture) {
    this.picture = picture;
  }

  /**
   * Gets the father VOD ID.
   *
   * @return the father VOD ID
   */
  public String getBookmarkFatherVodId() {
    return fatherVodId;
  }

  /**
   * Sets the father VOD ID.
   *
   * @param fatherVodId the new father VOD ID
   */
  public void setBookmarkFatherVodId(String fatherVodId) {
    this.fatherVodId = fatherVodId;
  }

  /**
   * Gets the bookmark type.
   *
   * @return the bookmark type
   */
  public BookmarkType getBookmarkType() {
    // Maps the stored int through typeForValue. It returns null for any value other than 0, 1, 2,
    // 3 or -1, including values that came from XML, a Parcel or the four-argument constructor.
    return BookmarkType.typeForValue(bookmarkType);
  }

  /**
   * Sets the bookmark type.
   *
   * @param bookmarkType the new bookmark type
   */
  public void setBookmarkType(BookmarkType bookmarkType) {
    // Stores the constant's value, not its ordinal, so ALL becomes -1. Passing null throws
    // NullPointerException.
    this.bookmarkType = bookmarkType.getValue();
  }

  /**
   * Gets the PVR ID.
   *
   * @return the PVR ID
   */
  public int getPvrId() {
    return pvrId;
  }

  /**
   * Sets the PVR ID.
   *
   * @param pvrId the new PVR ID
   */
  public void setPvrId(int pvrId) {
    this.pvrId = pvrId;
  }

  /**
   * Gets the update time.
   *
   * @return the update time
   */
  public String getUpdateTime() {
    return updateTime;
  }

  /**
   * Sets the update time.
   *
   * @param updateTime the new update time
   */
  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public Bookmark() {
  }

  /**
   * The type argument is stored raw, without checking it against BookmarkType. A value with no
   * matching constant makes getBookmarkType return null. Name, picture and the other fields keep
   * their defaults.
   */
  public Bookmark(String id, String fatherVodId, int type, int time) {
    super();
    this.id = id;
    this.fatherVodId = fatherVodId;
    this.bookmarkType = type;
    this.time = time;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Twelve fields in a fixed order. The Parcel constructor must read them in exactly this
    // sequence and with the same types.
    dest.writeString(id);
    dest.writeString(name);
    dest.writeString(seriesName);
    dest.writeString(introduce);
    dest.writeInt(time);
    dest.writeInt(ratingId);
    // writeParcelable records the class name before the data, so a null contentType or picture is
    // written as null and read back as null.
    dest.writeParcelable(contentType, flags);
    dest.writeParcelable(picture, flags);
    dest.writeString(fatherVodId);
    dest.writeInt(bookmarkType);
    dest.writeInt(pvrId);
    dest.writeString(updateTime);
  }

  public Bookmark(Parcel source) {
    id = source.readString();
    name = source.readString();
    seriesName = source.readString();
    introduce = source.readString();
    time = source.readInt();
    ratingId = source.readInt();
    // The class loaders let readParcelable find ContentType and Picture by name. The read order
    // must follow the two writeParcelable calls.
    contentType = source.readParcelable(ContentType.class.getClassLoader());
    picture = source.readParcelable(Picture.class.getClassLoader());
    fatherVodId = source.readString();
    // Read back as the raw int, not checked against BookmarkType here.
    bookmarkType = source.readInt();
    pvrId = source.readInt();
    updateTime = source.readString();
  }

  public static final Parcelable.Creator<Bookmark> CREATOR =
      new Parcelable.Creator<Bookmark>() {

        @Override
        public Bookmark[] newArray(int size) {
          return new Bookmark[size];
        }

        @Override
        public Bookmark createFromParcel(Parcel source) {
          return new Bookmark(source);
        }
      };
}
