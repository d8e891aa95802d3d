/*
 * Maps a GetDistrictsResp reply to an optional list of DistrictItem nodes, ignoring unknown
 * elements. The list is parcelled after whatever BaseResponse writes.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.DistrictItem;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @category  Response - Get Districts
 */
@Root(name = "GetDistrictsResp", strict = false)
public class GetDistrictsResponse extends BaseResponse implements Parcelable {

    /**
     * Entries are read from a wrapper element named list; when that element is missing, the field
     * stays null.
     */
    @ElementList(name = "list",required = false, type = DistrictItem.class)
	private List<DistrictItem> list;

	public List<DistrictItem> getList() {
		return list;
	}

	public void setList(List<DistrictItem> list) {
		this.list = list;
	}

	public static final Creator<GetDistrictsResponse> CREATOR = new Creator<GetDistrictsResponse>() {
		
            @Override
            public GetDistrictsResponse[] newArray(int size) {
                    return new GetDistrictsResponse[size];
            }
		
            @Override
            public GetDistrictsResponse createFromParcel(Parcel data) {
                    return new GetDistrictsResponse(data);
            }
	};
    
    public GetDistrictsResponse() {

    }

    public GetDistrictsResponse(Parcel source) {
    	super(source);
    	// Must stay the only read after super(source), matching the single writeList in
    	// writeToParcel; DistrictItem's class loader is used to rebuild the entries.
    	list = source.readArrayList(DistrictItem.class.getClassLoader());
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
