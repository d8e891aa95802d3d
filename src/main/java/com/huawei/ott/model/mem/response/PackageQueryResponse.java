/*
 * Maps a PackageQueryResp reply to an optional list of Package entries under packagelist, added to
 * the BaseErrorResponse fields. It overrides writeToParcel to append that list after the base
 * fields, and the parcel constructor reads the list back from the same position.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PackageQueryResp")
public class PackageQueryResponse extends BaseErrorResponse implements Parcelable {
	public static final Creator<PackageQueryResponse> CREATOR = new Creator<PackageQueryResponse>()
	    {
		
		@Override
		public PackageQueryResponse[] newArray(int size)
		{
		    return new PackageQueryResponse[size];
		}
		
		@Override
		public PackageQueryResponse createFromParcel(Parcel data)
		{
		    return  new PackageQueryResponse(data);
		}
	    };
	    /**
	     * Null when packagelist is absent; the rest of the reply is parsed in default strict mode.
	     */
	    @ElementList(name = "packagelist",required = false)
		private List<Package> packagelist;

		public List<Package> getPackagelist() {
			return packagelist;
		}

		public void setPackagelist(List<Package> packagelist) {
			this.packagelist = packagelist;
		}
	    
	    public PackageQueryResponse()
	    {
		
	    }
	    
	    public PackageQueryResponse(Parcel source)
	    {
		super(source);
		
		// Package's class loader is used to rebuild the list entries; a list that was null when
		// written comes back null.
		packagelist = source.readArrayList(Package.class.getClassLoader()); 
	    }
	    
	    @Override
	    public void writeToParcel(Parcel dest, int flags)
	    {
		super.writeToParcel(dest, flags);
		
		// Must stay after super.writeToParcel so the parcel constructor reads the base fields
		// first.
		dest.writeList(packagelist);
	    }
	    
	    @Override
	    public int describeContents()
	    {
		return 0;
	    }

}
