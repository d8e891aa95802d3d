package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *  Enumeration for caching types
 */
public enum CacheType implements Parcelable{
	/**
	 * Not Cacheable. This is the type of default value for cache type.
	 */
	CACHE_NONE(0),
	
	/**
	 * Temporary caching i.e. memory cache
	 */
	CACHE_TEMP(1),
	
	/**
	 * Permanent caching 
	 */
	CACHE_PERM(2);
	private int nCacheType;
	
	private CacheType(int nCacheType) {
		this.nCacheType = nCacheType;
	}
	
	/**
	 * Returns the incremental int value of the cacheability type.
	 * @return the int value of the cacheability type.
	 */
	public int getCacheType() {
		return nCacheType;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This writes the ordinal, not nCacheType, so reordering the constants changes what
		// parceled values mean. The two are equal here, 0 to 2.
		dest.writeInt(ordinal());
	}
	public static final Parcelable.Creator<CacheType> CREATOR = new Parcelable.Creator<CacheType>() {
		public CacheType[] newArray(int size) {
            return new CacheType[size];
        }

		public CacheType createFromParcel(Parcel source) {
			// An int outside 0 to 2 throws ArrayIndexOutOfBoundsException.
			return values()[source.readInt()];
		}
	};
}
