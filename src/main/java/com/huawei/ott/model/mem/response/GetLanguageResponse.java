/*
 * Holds a language id and name read from a GetLanguageResp XML element, and carries them between
 * Android components as a Parcelable. Simple XML fills the two fields through their annotations.
 * The Parcel constructor and writeToParcel move them in one fixed order after the base-class data.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root is strict by default, so a child element with no matching field makes parsing throw.
 */
@Root(name = "GetLanguageResp")
public class GetLanguageResponse extends BaseResponse implements Parcelable {
	
	/**
	 * Required, like name: a response without this element fails to deserialize.
	 */
	@Element(name = "id", required = true)
	private String languageId;
	
	@Element(name = "name", required = true)
	private String languageName;

	public String getId() {
		return languageId;
	}

	public void setId(String id) {
		this.languageId = id;
	}

	public String getName() {
		return languageName;
	}

	public void setName(String name) {
		this.languageName = name;
	}

	public GetLanguageResponse() {
		super();
	}

	/**
     * @param in
     */
    public GetLanguageResponse(Parcel in) {
        super(in);
        // Reads in the order writeToParcel writes: base data, then id, then name. Both are
        // strings, so swapping the two reads would silently exchange the values rather than fail.
        languageId = in.readString();
        languageName = in.readString();
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(languageId);
        dest.writeString(languageName);
    }

    /**
     * Parcelable creator for GetLanguageResponse
     */
    public static final Parcelable.Creator<GetLanguageResponse> CREATOR = new Parcelable.Creator<GetLanguageResponse>() {

        public GetLanguageResponse[] newArray(int size) {
            return new GetLanguageResponse[size];
        }

        public GetLanguageResponse createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so any change to the field order there and in
            // writeToParcel applies here automatically.
            return new GetLanguageResponse(in);
        }
    };
}
