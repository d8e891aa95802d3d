/*
 * Holds a recommended VOD reply read from the RecmVodListResp root: an optional list of Vod
 * entries and a required total count, which Simple XML fills into the public fields. It is
 * parceled as the base fields first, then the count, then the list.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "RecmVodListResp")
public class RecommendedVodListResponse extends BaseResponse implements Parcelable{

    /**
     * 影片列表
     */
    @ElementList(required = false, type = Vod.class)
    public List<Vod> vodlist;

    /**
     * 可用的影片数目
     */
    @Element(required = true)
    public int counttotal;


    public static final Creator<RecommendedVodListResponse> CREATOR = new Creator<RecommendedVodListResponse>() {

        @Override
        public RecommendedVodListResponse[] newArray(int size) {
            return new RecommendedVodListResponse[size];
        }

        @Override
        public RecommendedVodListResponse createFromParcel(Parcel source) {
            return new RecommendedVodListResponse(source);
        }

    };

    public RecommendedVodListResponse() {
        super();
    }

    /**
     * Must stay in the same order as writeToParcel below, or the count and list would be read from
     * the wrong positions.
     */
    public RecommendedVodListResponse(Parcel source) {
      super(source);
      counttotal = source.readInt();
      // Vod's class loader lets the Parcel rebuild each element, and a null list comes back as
      // null.
      vodlist = source.readArrayList(Vod.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(counttotal);
      dest.writeList(vodlist);
    }
    @Override
    public int describeContents() {
        return 0;
    }

}
