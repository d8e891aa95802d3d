/*
 * Wraps an optional SearchResp element under a msg root with strict = true, so Simple XML rejects
 * any element or attribute here that has no field. It parcels the base fields first and the nested
 * search response after them.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "msg", strict = true)
public class SearchResponseMessage extends BaseResponse implements Parcelable {

    public static final Parcelable.Creator<SearchResponseMessage> CREATOR = new Creator<SearchResponseMessage>() {

        @Override
        public SearchResponseMessage[] newArray(int size) {
          return new SearchResponseMessage[size];
        }

        @Override
        public SearchResponseMessage createFromParcel(Parcel source) {
          return new SearchResponseMessage(source);
        }

    };

    @Element(name = "SearchResp", required = false)
    private SearchResponse searchResponse;

    public SearchResponse getSearchResponse() {
      return searchResponse;
    }

    public SearchResponseMessage() {
      super();
    }

    public SearchResponseMessage(Parcel source) {
      super(source);
      // A searchResponse that was written as null comes back as null here.
      searchResponse = source.readParcelable(SearchResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeParcelable(searchResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
