package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The BookmarkType enum class.
 */
public enum BookmarkType implements Parcelable {

  /** VOD bookmark type. */
  VOD_BOOKMARK(0),

  /** CPVR bookmark type. */
  CPVR_BOOKMARK(1),

  /** Network PVR bookmark type. */
  NPVR_BOOKMARK(2),

  /** CatchUp TV bookmark type. */
  CATCHUP_TV_BOOKMARK(3),

  /** All bookmark type. */
  ALL(-1);

  /** Bookmark enum value. */
  private final int bookmarkValue;

  /**
   * Gets the bookmark type by value.
   *
   * @param value the bookmark type value
   * @return the bookmark type
   */
  public static BookmarkType typeForValue(int value) {

    // Stays null for any value not listed below, so callers get null for unknown values rather
    // than an exception.
    BookmarkType result = null;

    switch (value) {
      case 0:
        result = VOD_BOOKMARK;
        break;
      case 1:
        result = CPVR_BOOKMARK;
        break;
      case 2:
        result = NPVR_BOOKMARK;
        break;
      case 3:
        result = CATCHUP_TV_BOOKMARK;
        break;
      case -1:
        result = ALL;
        break;
    }

    return result;
  }

  private BookmarkType(int value) {
    this.bookmarkValue = value;
  }

  /**
   * Gets the value.
   *
   * @return the value
   */
  public int getValue() {
    return this.bookmarkValue;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel carries the ordinal, not bookmarkValue, so ALL is written as 4, not -1.
    // Reordering or inserting constants changes what existing parcels decode to.
    dest.writeInt(ordinal());
  }

  public static final Parcelable.Creator<BookmarkType> CREATOR =
      new Parcelable.Creator<BookmarkType>() {

        @Override
        public BookmarkType[] newArray(int size) {
          return new BookmarkType[size];
        }

        @Override
        public BookmarkType createFromParcel(Parcel source) {
          // Indexes values() with the ordinal written above. An out-of-range int throws
          // ArrayIndexOutOfBoundsException.
          return BookmarkType.values()[source.readInt()];
        }
      };

}
