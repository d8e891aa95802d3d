/*
 * Maps a device group element with its group type and id, both optional strings that stay null
 * when absent, and passes the pair through a Parcel or Java serialization.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "deviceGroup", strict = false)
public class DeviceGroup implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Text of the grouptype element, kept as given with no parsing.
     */
    @Element(name = "grouptype", required = false)
    private String groupType;

    @Element(name = "groupid", required = false)
    private String groupId;

    public DeviceGroup() {
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Reads groupType then groupId, the same order writeToParcel uses; swapping either side would
     * swap the two values.
     */
    @SuppressWarnings("unchecked")
    protected DeviceGroup(Parcel source) {
        groupType = (String) source.readValue(getClass().getClassLoader());
        groupId = (String) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(groupType);
        dest.writeValue(groupId);
    }

    /**
     * Rebuilds DeviceGroup objects from a Parcel through the protected constructor; newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<DeviceGroup> CREATOR = new Parcelable.Creator<DeviceGroup>() {
        @Override
        public DeviceGroup createFromParcel(Parcel source) {
            return new DeviceGroup(source);
        }

        @Override
        public DeviceGroup[] newArray(int size) {
            return new DeviceGroup[size];
        }
    };
}
