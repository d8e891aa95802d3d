/*
 * Builds a content-detail query that Simple XML serializes under a ContentDetailReq element, with
 * one string field for each kind of content ID: VOD, channel, category, VAS and playbill. Callers
 * fill these fields either with lists, which CollectionUtils.listToString joins into one string,
 * or with a ready-made string. setDetailContentList sorts a mixed list of Content objects by
 * content type and fills all five fields in one call. Non-strict root handling lets unknown
 * elements be ignored when reading. The Parcelable support writes and reads the five strings and
 * the two Integers in matching order after the base request fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;
import com.huawei.ott.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ContentDetailReq", strict = false)
public class ContentDetailRequest extends BaseRequest implements Parcelable {

    /**
     * Each ID field holds one string per content kind, not a Java list; the list setters produce
     * it through CollectionUtils.listToString.
     */
    @Element(name = "vod", required = false)
    private String vodIdList;

    @Element(name = "channel", required = false)
    private String channelIdList;

    @Element(name = "category", required = false)
    private String categoryIdList;

    @Element(name = "vas", required = false)
    private String vasIdList;

    @Element(name = "playbill", required = false)
    private String playbillIdList;

    /**
     * idType and filterType are boxed so they can stay null and be left unset in the request.
     */
    @Element(name = "idType", required = false)
    private Integer idType;

    @Element(name = "filterType", required = false)
    private Integer filterType;

    public void setVodIdList(List<String> vodIds) {
        this.vodIdList = CollectionUtils.listToString(vodIds);
    }

    /**
     * Unlike setChannelIdList, this stores the given string unchanged, so the caller must pass it
     * already in the joined form the list setter would produce. setPlaybillIds works the same way
     * for playbills.
     */
    public void setChannelIdString(String channels) {
        this.channelIdList = channels;
    }

    public void setChannelIdList(List<String> channelIds) {
        this.channelIdList = CollectionUtils.listToString(channelIds);
    }

    public void setCategoryIdList(List<String> categoryIds) {
        this.categoryIdList = CollectionUtils.listToString(categoryIds);
    }

    public void setVasIdList(List<String> vasIds) {
        this.vasIdList = CollectionUtils.listToString(vasIds);
    }

    public void setPlaybillIdList(List<String> playbillIds) {
        this.playbillIdList = CollectionUtils.listToString(playbillIds);
    }

    public void setPlaybillIds(String playbills) {
        this.playbillIdList = playbills;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    /**
     * Sorts content IDs into five lists by content type and then overwrites all five ID fields,
     * including with empty lists, so earlier values set through other setters are replaced. For
     * example, a VIDEO_VOD with ID a, a CHANNEL with ID b and a SUBJECT with ID c give vodIdList
     * from [a], channelIdList from [b] and categoryIdList from [c], while the playbill and VAS
     * fields get empty lists.
     */
    public void setDetailContentList(List<Content> contents) {
        List<String> vodList = new ArrayList<>(8);
        List<String> channelList = new ArrayList<>(8);
        List<String> playbillList = new ArrayList<>(8);
        List<String> subjectList = new ArrayList<>(8);
        List<String> vasList = new ArrayList<>(8);
        for (Content content : contents) {
            // The switch has no default branch, so a content type outside these cases adds nothing
            // to any list.
            switch (content.getContentType()) {
                case VOD:
                case VIDEO_VOD:
                case AUDIO_VOD:
                    vodList.add(content.getId());
                    break;
                case CHANNEL:
                case VIDEO_CHANNEL:
                case AUDIO_CHANNEL:
                    channelList.add(content.getId());
                    break;
                case PROGRAM:
                    playbillList.add(content.getId());
                    break;
                // Subjects are sent in the category field, not in a separate subject element.
                case SUBJECT:
                    subjectList.add(content.getId());
                    break;
                case VAS:
                    vasList.add(content.getId());
                    break;
            }
        }
        setVodIdList(vodList);
        setChannelIdList(channelList);
        setPlaybillIdList(playbillList);
        setCategoryIdList(subjectList);
        setVasIdList(vasList);
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public ContentDetailRequest() {
        super();
    }

    /**
     * Five strings, then idType and filterType through readValue so that nulls survive; this must
     * stay in step with writeToParcel.
     */
    public ContentDetailRequest(Parcel in) {
        super(in);
        vodIdList = in.readString();
        channelIdList = in.readString();
        categoryIdList = in.readString();
        vasIdList = in.readString();
        playbillIdList =in.readString();
        idType= (Integer) in.readValue(Integer.class.getClassLoader());
        filterType = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(vodIdList);
        dest.writeString(channelIdList);
        dest.writeString(categoryIdList);
        dest.writeString(vasIdList);
        dest.writeString(playbillIdList);
        dest.writeValue(idType);
        dest.writeValue(filterType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentDetailRequest> CREATOR = new Creator<ContentDetailRequest>() {

        @Override
        public ContentDetailRequest[] newArray(int size) {
            return new ContentDetailRequest[size];
        }

        @Override
        public ContentDetailRequest createFromParcel(Parcel in) {
            return new ContentDetailRequest(in);
        }
    };

}
