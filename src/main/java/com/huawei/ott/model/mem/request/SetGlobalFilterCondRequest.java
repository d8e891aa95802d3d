/*
 * Sends an optional list of FilterParameter entries under a filterlist element as the
 * SetGlobalFilterCondReq XML body, and parcels the list after the BaseRequest state. The list is
 * written with writeList and read back with readArrayList using the FilterParameter class loader.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.FilterParameter;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="SetGlobalFilterCondReq")
public class SetGlobalFilterCondRequest extends BaseRequest implements Parcelable {
    /**
     * List of filters
     */
    @ElementList(name= "filterlist", required=false)
    private List<FilterParameter> filterList;

    public List<FilterParameter> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterParameter> filterList) {
        this.filterList = filterList;
    }

    public SetGlobalFilterCondRequest() {
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * request.
     */
    public SetGlobalFilterCondRequest(final List<FilterParameter> filterList) {
        this.filterList = filterList;
    }

    /**
     * readArrayList builds an ArrayList, so a list of any other List type comes back as an
     * ArrayList after parcelling; a null list written by writeList reads back as null.
     */
    public SetGlobalFilterCondRequest(Parcel in) {
        super(in);

        filterList = in.readArrayList(FilterParameter.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<SetGlobalFilterCondRequest> CREATOR = new Parcelable.Creator<SetGlobalFilterCondRequest>() {
        @Override
        public SetGlobalFilterCondRequest[] newArray(int size) {
            return new SetGlobalFilterCondRequest[size];
        }

        @Override
        public SetGlobalFilterCondRequest createFromParcel(Parcel source) {
            return new SetGlobalFilterCondRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeList(filterList);
    }


}
