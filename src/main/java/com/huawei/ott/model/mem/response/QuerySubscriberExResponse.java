/*
 * Holds the subscriber extension reply as a list of key/value NamedParameter entries and offers a
 * case-insensitive lookup over that list. The list goes into the Parcel after the superclass data
 * and is read back with the NamedParameter class loader.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.NamedParameter;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "QuerySubscriberExResp", strict = false)
public class QuerySubscriberExResponse extends BaseErrorResponse implements Parcelable {

    @ElementList(name = "extensionInfo", required = false)
    private List<NamedParameter> extensionInfo;

    public List<NamedParameter> getExtensionInfo() {
        return extensionInfo;
    }

    /**
     * get value from extensionInfo by its key, ignoring case.
     * 
     * @param key key
     * @return if found return value, else return null.
     */
    public String getValueByKey(String key) {
        // Walks the list in order and stops at the first entry whose key matches, ignoring case,
        // so with duplicate keys the earliest entry wins. For example, key "lang" finds an entry
        // keyed "LANG". Returns null when the list is null or has no match, and also when the
        // matching entry's value is null.
        String retval = null;
        if (extensionInfo != null) {
            for (NamedParameter np : extensionInfo) {
                // key is dereferenced here, so it must not be null once the list has entries; an
                // entry whose key is null simply fails equalsIgnoreCase.
                if (key.equalsIgnoreCase(np.getKey())) {
                    retval = np.getValue();
                    break;
                }
            }
        }
        return retval;
    }

    public static final Parcelable.Creator<QuerySubscriberExResponse> CREATOR = new Creator<QuerySubscriberExResponse>() {

        public QuerySubscriberExResponse[] newArray(int size) {
            return new QuerySubscriberExResponse[size];
        }

        public QuerySubscriberExResponse createFromParcel(Parcel source) {
            return new QuerySubscriberExResponse(source);
        }
    };

    public QuerySubscriberExResponse() {
        super();
    }

    public QuerySubscriberExResponse(Parcel source) {
        super(source);
        this.extensionInfo = source.readArrayList(NamedParameter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.extensionInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
