package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

@Root(name = "QueryProfileReq", strict = false)
public class QueryProfileRequest extends BaseRequest implements Parcelable {

    /**
     * Boxed Integer codes for the type field. The field comment documents only 0 to 2. Codes 3 to
     * 5 select the precise and fuzzy lookups named by the constants.
     */
    public static final Integer QUERY_PROFILE_TYPE_CURRENT = 0;

    public static final Integer QUERY_PROFILE_TYPE_ALL = 1;

    public static final Integer QUERY_PROFILE_TYPE_SUPER = 2;

    public static final Integer QUERY_PROFILE_TYPE_PRECISE_WITH_LOGIN_NAME = 3;

    public static final Integer QUERY_PROFILE_TYPE_PRECISE_WITH_PROFILE_ID = 4;

    public static final Integer QUERY_PROFILE_TYPE_FUZZY_PROFILE_NAME = 5;

    public static final Parcelable.Creator<QueryProfileRequest> CREATOR = new Parcelable.Creator<QueryProfileRequest>() {

        @Override
        public QueryProfileRequest[] newArray(int size) {
            return new QueryProfileRequest[size];
        }

        @Override
        public QueryProfileRequest createFromParcel(Parcel source) {
            return new QueryProfileRequest(source);
        }

    };

    /**
     * [Optional] Query profile types. 0: Obtains current profile (default value). 1: Obtains all profiles. 2: Get
     * super profile.
     */
    @Element(name = "type", required = false)
    private Integer profileType;

    /**
     * [Optional] Conditions for profile filtering.
     */
    @ElementArray(name = "condition", required = false)
    private String[] profileConditions;

    /**
     * [Optional] Number of returned records.
     */
    @Element(name = "count", required = false)
    private Integer profileCount;

    /**
     * [Optional] Number of skipped records.
     */
    @Element(name = "offset", required = false)
    private Integer profileOffset;

    /**
     * Constuctor specified type.
     * 
     * @param type type of query request
     * @see QueryProfileRequest
     */
    public QueryProfileRequest(Integer type) {
        // The type is stored as given. A null Integer leaves type out of the XML.
        super();
        this.profileType = type;
    }

    /**
     * Default constuctor.
     * 
     * @see QueryProfileRequest
     */
    public QueryProfileRequest() {
        // The default query fetches only the current profile.
        this(QUERY_PROFILE_TYPE_CURRENT);
    }

    /**
     * @return type profile type
     */
    public int getType() {
        // Unboxes profileType. A null type, from the Integer constructor or from a parcel, throws
        // NullPointerException here.
        return profileType;
    }

    /**
     * @param type profile type
     */
    public void setType(int type) {
        this.profileType = type;
    }

    /**
     * @return the profile conditions
     */
    public String[] getConditions() {
        return profileConditions;
    }

    /**
     * @param conditions profile conditions
     */
    public void setConditions(String[] conditions) {
        this.profileConditions = conditions;
    }

    /**
     * @return count returned records counts
     */
    public Integer getCount() {
        return profileCount;
    }

    /**
     * @param count returned records counts
     */
    public void setCount(Integer count) {
        this.profileCount = count;
    }

    /**
     * @return offset skipped records counts
     */
    public Integer getOffset() {
        return profileOffset;
    }

    /**
     * @param offset skipped records counts
     */
    public void setOffset(Integer offset) {
        this.profileOffset = offset;
    }

    /**
     * Reads type, count and offset, then the conditions array, in the same order writeToParcel
     * writes them.
     */
    public QueryProfileRequest(Parcel source) {
        super(source);
        this.profileType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.profileCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.profileOffset = (Integer) source.readValue(Integer.class.getClassLoader());
        // readArray returns an Object[], so the elements are copied into a String[]
        Object[] conditions = source.readArray(String.class.getClassLoader());
        // A null array comes back as null, and an empty array as an empty String[]. Only strings
        // are written, so the typed copy holds.
        this.profileConditions = conditions == null ? null
                : Arrays.copyOf(conditions, conditions.length, String[].class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.profileType);
        dest.writeValue(this.profileCount);
        dest.writeValue(this.profileOffset);
        // writeArray accepts null, and readArray turns it back into null.
        dest.writeArray(this.profileConditions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
