/*
 * Holds a list of Vod items and a separate counttotal value from an XML reply, and copies both
 * through Parcels after the base response fields, reading them back in the order they were
 * written.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Vod;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "VodListResp")
public class VodListResponse extends BaseResponse implements Parcelable {
    /**
     * Optional; when the element is absent the int keeps its default of 0.
     */
    @Element(name = "counttotal", required = false)
    private int countTotal;

    /**
     * Optional; when the element is absent vodList stays null, so callers of getVodList must
     * handle null as well as an empty list.
     */
    @ElementList(name = "vodlist", required = false, type = Vod.class)
    private List<Vod> vodList;

    /**
     * Returns the parsed counttotal value, not vodList.size(); the two are stored independently
     * and can differ.
     */
    public int getVodListCount() {
        return countTotal;
    }

    public void setVodListCount(int count) {
        countTotal = count;
    }

    public List<Vod> getVodList() {
        return vodList;
    }

    public void setVodList(List<Vod> vodList) {
        this.vodList = vodList;
    }

    public VodListResponse() {

    }

    public VodListResponse(Parcel src) {
        super(src);
        // Reads mirror writeToParcel's order: base fields, then the int, then the list.
        countTotal = src.readInt();
        vodList = src.readArrayList(Vod.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(countTotal);
        dest.writeList(vodList);
    }

    /**
     * Android Parcelable interface implementation. Class must also have a static
     * field called CREATOR, which is an object implementing the
     * Parcelable.Creator interface. Always "return 0;".
     *
     * @return bit field representing the object's kind, either 0 or 0x1.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VodListResponse> CREATOR = new Creator<VodListResponse>() {
        public VodListResponse[] newArray(int size) {
            return new VodListResponse[size];
        }

        public VodListResponse createFromParcel(Parcel source) {
            return new VodListResponse(source);
        }
    };
}
