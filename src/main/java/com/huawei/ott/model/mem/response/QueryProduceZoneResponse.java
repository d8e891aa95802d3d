/*
 * Parses the produce-zone reply, which gives zone codes and zone ids as two comma-separated
 * strings, and pairs them into ProduceZone objects when productZones is called. Both raw strings
 * also go through a Parcel after the superclass data, result first and then idList, and the Parcel
 * constructor reads them in that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ProduceZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "QueryProduceZoneResp", strict = false)
public class QueryProduceZoneResponse extends BaseResponse implements Parcelable {

    /**
     * comma-separated zone codes.
     */
    @Element(name = "result", required = false)
    private String result;

    /**
     * comma-separated zone ids, matching the codes in result by position.
     */
    @Element(name = "idList", required = false)
    private String idList;

    /**
     * Splits both strings on commas and pairs the entries by index, stopping at the shorter array
     * so that extra codes or ids are dropped. For example, result "A,B,C" with idList "1,2" gives
     * two zones, (id 1, code A) and (id 2, code B). Each call builds a new list.
     */
    public List<ProduceZone> productZones() {
        List<ProduceZone> retval;

        // If either string is missing, the method returns the shared immutable empty list, so
        // callers must not add to the result in that case.
        if (result == null) {
            retval = Collections.emptyList();
        } else if (idList == null) {
            retval = Collections.emptyList();
        } else {
            String[] zoneCodes = result.split(",");
            String[] zoneIds = idList.split(",");
            retval = new ArrayList<ProduceZone>();

            for (int i = 0; i < Math.min(zoneCodes.length, zoneIds.length); i++) {
                retval.add(new ProduceZone(zoneIds[i], zoneCodes[i]));
            }
        }

        return retval;
    }

    public static final Parcelable.Creator<QueryProduceZoneResponse> CREATOR = new Creator<QueryProduceZoneResponse>() {

        public QueryProduceZoneResponse[] newArray(int size) {
            return new QueryProduceZoneResponse[size];
        }

        public QueryProduceZoneResponse createFromParcel(Parcel source) {
            return new QueryProduceZoneResponse(source);
        }
    };

    public QueryProduceZoneResponse() {
        super();
    }

    public QueryProduceZoneResponse(Parcel source) {
        super(source);
        this.result = source.readString();
        this.idList = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.result);
        dest.writeString(this.idList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
