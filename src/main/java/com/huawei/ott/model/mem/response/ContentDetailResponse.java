/*
 * Maps a ContentDetailResp reply holding up to five typed lists: VOD, channel, category, VAS and
 * play bill nodes. The lists are parceled in a fixed order after the base fields. Each list starts
 * empty, so a freshly parsed response with a missing section returns an empty list instead of
 * null.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Category;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.Vas;
import com.huawei.ott.model.mem.node.Vod;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Strict mapping means any element under ContentDetailResp that matches none of the five lists
 * makes parsing fail.
 */
@Root(name = "ContentDetailResp", strict = true)
public class ContentDetailResponse extends BaseResponse implements Parcelable {

    public ContentDetailResponse() {

    }

    /**
     * Initialised to an empty list, so getDetailVodList returns an empty list, not null, when
     * vodlist is absent from the XML. The same holds for the other four lists.
     */
    @ElementList(name = "vodlist", required = false)
    private List<Vod> vodList = new ArrayList<Vod>();

    @ElementList(name = "channellist", required = false)
    private List<Channel> channelList = new ArrayList<Channel>();

    @ElementList(name = "categorylist", required = false)
    private List<Category> categoryList = new ArrayList<Category>();

    @ElementList(name = "vaslist", required = false)
    private List<Vas> vasList = new ArrayList<Vas>();

    @ElementList(name = "playbilllist", required = false)
    private List<PlayBill> playBillList = new ArrayList<PlayBill>();

    public List<Vod> getDetailVodList() {
        return vodList;
    }

    public List<Channel> getDetailChannelList() {
        return channelList;
    }

    public List<Category> getDetailCategoryList() {
        return categoryList;
    }

    public List<Vas> getDetailVasList() {
        return vasList;
    }

    public List<PlayBill> getDetailPlayBillList() {
        return playBillList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The five lists are written in this order, and the Parcel constructor reads them back in
        // the same order. Swapping any pair would hand each list the wrong entries.
        dest.writeList(vodList);
        dest.writeList(channelList);
        dest.writeList(categoryList);
        dest.writeList(vasList);
        dest.writeList(playBillList);
    }

    public ContentDetailResponse(Parcel source) {
        super(source);
        // Each list is given its own element class loader so its entries are rebuilt as the right
        // node type.
        vodList = source.readArrayList(Vod.class.getClassLoader());
        channelList = source.readArrayList(Channel.class.getClassLoader());
        categoryList = source.readArrayList(Category.class.getClassLoader());
        vasList = source.readArrayList(Vas.class.getClassLoader());
        playBillList = source.readArrayList(PlayBill.class.getClassLoader());
    }

    public static final Parcelable.Creator<ContentDetailResponse> CREATOR = new Parcelable.Creator<ContentDetailResponse>() {

        @Override
        public ContentDetailResponse[] newArray(int size) {
            return new ContentDetailResponse[size];
        }

        @Override
        public ContentDetailResponse createFromParcel(Parcel source) {
            return new ContentDetailResponse(source);
        }
    };
}
