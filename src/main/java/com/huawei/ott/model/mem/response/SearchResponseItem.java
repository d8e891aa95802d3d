/*
 * Holds one named entry of a search reply, read from a response element: a name and a nested msg
 * element, both required by the @Element defaults. It has no base response class, so it parcels
 * its own two fields itself, name first and message second.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class SearchResponseItem implements Parcelable {

    public static final Parcelable.Creator<SearchResponseItem> CREATOR = new Creator<SearchResponseItem>() {

        @Override
        public SearchResponseItem[] newArray(int size) {
          return new SearchResponseItem[size];
        }

        @Override
        public SearchResponseItem createFromParcel(Parcel source) {
          return new SearchResponseItem(source);
        }

    };

    @Element(name = "name")
    private String name;

    public String getName() {
      return name;
    }

    @Element(name = "msg")
    private SearchResponseMessage message;

    public SearchResponseMessage getMessage() {
      return message;
    }

    public SearchResponseItem() {
      super();
    }

    /**
     * super() here is Object's constructor; the read order must match writeToParcel.
     */
    public SearchResponseItem(Parcel source) {
      super();
      name = source.readString();
      message = source.readParcelable(SearchResponseMessage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(name);
      // The message is written with its type, so the reading side needs SearchResponseMessage's
      // class loader to find its creator.
      dest.writeParcelable(message, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
