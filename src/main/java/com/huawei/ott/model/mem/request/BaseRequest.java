package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * All requests classes must subclass from this class.
 * 
 */
public class BaseRequest implements Parcelable{
	/**
	 * Holds cacheability information
	 */
	protected CacheType memCacheType = CacheType.CACHE_NONE;

	/**
	 * The checksum goes into the XML body when set. memCacheType above carries no annotation and
	 * is not part of the body.
	 */
	@Element(name = "checksum", required = false)
	private String checksum;


	/**
	 * The cacheability information.
	 * @return cacheability.
	 */
	public CacheType getBufferCacheType() {
		return memCacheType;
	}


	/**
	 * Sets the cacheability information.
	 * @param bufferCacheType The cacheability information.
	 */
	public void setBufferCacheType(CacheType bufferCacheType) {
		this.memCacheType = bufferCacheType;
	}

	/**
	 * Returns the string representation of the request if the caller class is
	 * SIMPLE_XML_PARSER_LIMITED. OTHERWISE must be NULL.
	 * 
	 * @return
	 */
	public String envelopSelf() {
		// Subclasses override this to supply their own body. null is the default.
		return null;
	};

	/**
	 * Checks if this method must be parsed by ListParser class.
	 * 
	 * @return <b>true</b> if request needs to be parsed by LIST_PARSER_TEXT
	 *         type; <b>false</b> for other parser types.
	 */
	public boolean isSelfParse() {
		return false;
	}

	public BaseRequest() {
		super();
	}

	public BaseRequest(Parcel source){
		// Every subclass Parcel constructor calls this first, so the cache type is the first value
		// in each request's parcel.
		memCacheType = (CacheType) source.readValue(CacheType.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Subclasses call this before writing their own fields, so the cache type lines up with
		// the read in the Parcel constructor.
		dest.writeValue(memCacheType);}

	public static final Parcelable.Creator<BaseRequest> CREATOR = new Parcelable.Creator<BaseRequest>() {
		public BaseRequest[] newArray(int size) {
            return new BaseRequest[size];
        }

		public BaseRequest createFromParcel(Parcel source) {
			return new BaseRequest(source);
		}
	};


	public String getChecksum() {
		return checksum;
	}


	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}
}
