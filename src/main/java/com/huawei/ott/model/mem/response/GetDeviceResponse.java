/*
 * Reads a GetDeviceResp XML reply into a return-code string and a device list, turns the code into
 * a number on request, and carries both through a Parcel. isSuccess relies on getRetCode, which
 * accepts either a decimal string or a hex string prefixed with 0x.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Device;

import java.util.List;
import java.util.Locale;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetDeviceResp", strict = false)
public class GetDeviceResponse extends BaseResponse implements Parcelable {
    /**
     * The numeric code that isSuccess compares against.
     */
    public static final long SUCCESS = 0;

    @Element(name = "retcode", required = false)
    private String retcode;

    // device list
    @ElementList(name = "deviceList", required = false)
    private List<Device> deviceList;

    public boolean isSuccess() {
        return getRetCode() == SUCCESS;
    }

    /**
     * Parses retcode on each call, and a null retcode counts as 0, so a reply without one reports
     * success. For example, 0x1A gives 26 and 15 gives 15. Text that isn't a number in the chosen
     * base makes Long.parseLong throw NumberFormatException.
     */
    public long getRetCode() {
        Long ret = 0L;
        if (retcode != null) {
            // Locale.US keeps the prefix test independent of the device locale, so 0X and 0x both
            // match.
            if (retcode.toLowerCase(Locale.US).startsWith("0x")) {
                ret = Long.parseLong(retcode.substring(2), 16); // remove 0x at start
            } else {
                ret = Long.parseLong(retcode);
            }
        }
        return ret;
    }

    /**
     * @return the deviceList
     */
    public List<Device> getDeviceList() {
        return deviceList;
    }

    public GetDeviceResponse() {
        super();
    }

    public GetDeviceResponse(Parcel source) {
        super(source);
        // Same order as writeToParcel: superclass, retcode, then the list.
        retcode = source.readString();
        deviceList = source.readArrayList(Device.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(retcode);
        dest.writeList(deviceList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetDeviceResponse> CREATOR = new Parcelable.Creator<GetDeviceResponse>() {

        @Override
        public GetDeviceResponse[] newArray(int size) {
            return new GetDeviceResponse[size];
        }

        @Override
        public GetDeviceResponse createFromParcel(Parcel source) {
            return new GetDeviceResponse(source);
        }
    };

}
