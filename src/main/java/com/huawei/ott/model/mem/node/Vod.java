package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "vod", strict = false)
public class Vod implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "ratingid", required = false)
    private int ratingId;

    @ElementList(name = "devicegroups", required = false)
    private List<DeviceGroup> deviceGroups;

    @Element(name = "producezone", required = false)
    private String produceZone;

    @ElementList(name = "fathervodlist", required = false)
    private List<Sitcom> fatherVodList;

    @ElementList(name = "categoryids", entry = "id", required = false)
    private List<String> categoryIds;

    @Element(name = "languages", required = false)
    private String languages;

    @Element(name = "type", required = false)
    private String type;

    public Vod() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRatingId() {
        return ratingId;
    }

    public void setRatingId(int ratingId) {
        this.ratingId = ratingId;
    }

    public List<DeviceGroup> getDeviceGroups() {
        return deviceGroups;
    }

    public void setDeviceGroups(List<DeviceGroup> deviceGroups) {
        this.deviceGroups = deviceGroups;
    }

    public String getProduceZone() {
        return produceZone;
    }

    public void setProduceZone(String produceZone) {
        this.produceZone = produceZone;
    }

    public List<Sitcom> getFatherVodList() {
        return fatherVodList;
    }

    public void setFatherVodList(List<Sitcom> fatherVodList) {
        this.fatherVodList = fatherVodList;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The type element as a ContentType (null when absent or unknown). */
    public ContentType getTypeAsContentType() {
        try {
            return type == null ? null : ContentType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    protected Vod(Parcel source) {
        id = (String) source.readValue(getClass().getClassLoader());
        ratingId = (Integer) source.readValue(getClass().getClassLoader());
        deviceGroups = (List<DeviceGroup>) source.readValue(getClass().getClassLoader());
        produceZone = (String) source.readValue(getClass().getClassLoader());
        fatherVodList = (List<Sitcom>) source.readValue(getClass().getClassLoader());
        categoryIds = (List<String>) source.readValue(getClass().getClassLoader());
        languages = (String) source.readValue(getClass().getClassLoader());
        type = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(ratingId);
        dest.writeValue(deviceGroups);
        dest.writeValue(produceZone);
        dest.writeValue(fatherVodList);
        dest.writeValue(categoryIds);
        dest.writeValue(languages);
        dest.writeValue(type);
    }

    public static final Parcelable.Creator<Vod> CREATOR = new Parcelable.Creator<Vod>() {
        @Override
        public Vod createFromParcel(Parcel source) {
            return new Vod(source);
        }

        @Override
        public Vod[] newArray(int size) {
            return new Vod[size];
        }
    };
}
