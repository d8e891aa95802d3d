/*
 * Holds one device entry that simple-xml maps from a device XML element, and carries it between
 * Android components as a Parcelable or through Java serialization. The root is non-strict and
 * every element is optional, so unknown child elements are skipped and any missing one leaves its
 * field at null or false. The Parcel constructor reads the eight fields back in exactly the order
 * writeToParcel writes them, so both lists must change together.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "device", strict = false)
public class Device implements Parcelable, java.io.Serializable {

    /**
     * Kept fixed at one so that edits Java serialization tolerates do not change a computed id and
     * cause stored instances to be rejected.
     */
    private static final long serialVersionUID = 1L;

    @Element(name = "devicetoken", required = false)
    private String deviceToken;

    @Element(name = "type", required = false)
    private String type;

    @Element(name = "terminaltype", required = false)
    private String terminalType;

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "name", required = false)
    private String name;

    /**
     * Read from its own element, separate from online below; neither flag is ever derived from the
     * other here.
     */
    @Element(name = "deviceonline", required = false)
    private boolean deviceOnline;

    @Element(name = "physicalid", required = false)
    private String physicalId;

    @Element(name = "online", required = false)
    private boolean online;

    public Device() {
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDeviceOnline() {
        return deviceOnline;
    }

    public void setDeviceOnline(boolean deviceOnline) {
        this.deviceOnline = deviceOnline;
    }

    public String getPhysicalId() {
        return physicalId;
    }

    public void setPhysicalId(String physicalId) {
        this.physicalId = physicalId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Each readValue call consumes the next value that writeToParcel wrote. The booleans come back
     * as Boolean and are unboxed, so the type read at each position must match the type written
     * there.
     */
    @SuppressWarnings("unchecked")
    protected Device(Parcel source) {
        deviceToken = (String) source.readValue(getClass().getClassLoader());
        type = (String) source.readValue(getClass().getClassLoader());
        terminalType = (String) source.readValue(getClass().getClassLoader());
        id = (String) source.readValue(getClass().getClassLoader());
        name = (String) source.readValue(getClass().getClassLoader());
        deviceOnline = (Boolean) source.readValue(getClass().getClassLoader());
        physicalId = (String) source.readValue(getClass().getClassLoader());
        online = (Boolean) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deviceToken);
        dest.writeValue(type);
        dest.writeValue(terminalType);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(deviceOnline);
        dest.writeValue(physicalId);
        dest.writeValue(online);
    }

    /**
     * Android uses this to rebuild Device objects and arrays from a Parcel; newArray only
     * allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };
}
