/*
 * Turns a GetDataVersionResp XML reply into a version string and, on demand, a list of
 * PlayBillVersion objects that Gson parses from that string. The XML layer fills only version.
 * getVersionList parses it on first use and caches the result, and the Parcelable code carries
 * both the string and any cached list.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.ott.model.mem.node.PlayBillVersion;

import java.lang.reflect.Type;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="GetDataVersionResp")
public class GetDataVersionResponse extends BaseResponse implements Parcelable {

	/**
	 * With required = true, Simple XML fails the parse if the reply lacks a version element.
	 */
	@Element(name="version", required = true)
	String version;
	
	/**
	 * Has no XML annotation, so only setVersionList, the Parcel constructor or the lazy parse in
	 * getVersionList fill it.
	 */
	private List<PlayBillVersion> versionList;

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

    // the version element holds comma-separated JSON objects; wrap them into an array
    public List<PlayBillVersion> getVersionList() {
        // Parses only while nothing is cached; once the list is set, later setVersion calls don't
        // change the returned list unless setVersionList(null) clears it first.
        if (versionList == null) {
            Gson gson = new Gson();
            // Two comma-separated JSON objects in version become a JSON array of two, which Gson
            // reads as a two-element list.
            String parse = "[" + this.version + "]";
            Type type = new TypeToken<List<PlayBillVersion>>(){}.getType();
            versionList = gson.fromJson(parse, type);
        }

        return versionList;

    }

    public void setVersionList(List<PlayBillVersion> versionList) {
        this.versionList = versionList;
    }

	public GetDataVersionResponse() {
		super();		
	}

	public GetDataVersionResponse(Parcel source) {
		super(source);
		this.version=source.readString();
        // Restores any cached list, so an unparceled object skips re-parsing if the list had been
        // built before writing.
        this.versionList = source.readArrayList(PlayBillVersion.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.version);
		dest.writeList(this.versionList);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<GetDataVersionResponse> CREATOR = new Parcelable.Creator<GetDataVersionResponse>() {

		@Override
		public GetDataVersionResponse[] newArray(int size) {
			return new GetDataVersionResponse[size];
		}

		@Override
		public GetDataVersionResponse createFromParcel(Parcel source) {
			return new GetDataVersionResponse(source);
		}
	};

}
