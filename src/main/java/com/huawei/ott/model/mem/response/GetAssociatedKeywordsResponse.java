/*
 * Holds the keyword strings from a GetAssociatedKeywordsResp XML reply and carries them between
 * Android components as a Parcelable. Simple XML fills keylist from the keylist element and
 * ignores unknown elements, since strict is false. The parcel constructor reads the base fields
 * and then the string list, in the same order writeToParcel writes them.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetAssociatedKeywordsResp", strict = false)
public class GetAssociatedKeywordsResponse extends BaseResponse implements Parcelable {
	
	/**
	 * Optional: when the keylist element is absent, the field stays null.
	 */
	@ElementList(name = "keylist", required = false, type = String.class)
	private List<String> keylist;
	
	public List<String> getKeylist() {
		return keylist;
	}

	public void setKeylist(List<String> keylist) {
		this.keylist = keylist;
	}

	
	public static final Creator<GetAssociatedKeywordsResponse> CREATOR = new Creator<GetAssociatedKeywordsResponse>()
	{
		
		@Override
		public GetAssociatedKeywordsResponse[] newArray(int size)
		{
		    return new GetAssociatedKeywordsResponse[size];
		}
		
		@Override
		public GetAssociatedKeywordsResponse createFromParcel(Parcel data )
		{
		    return  new GetAssociatedKeywordsResponse(data);
		}
	    };
	    
	    public GetAssociatedKeywordsResponse()
	    {
		
	    }
	    
	    public GetAssociatedKeywordsResponse(Parcel source)
	    {
		super(source);
		// The list is created before reading so readStringList has a target to fill, which means
		// the rebuilt object always holds a non-null list.
		keylist = new ArrayList<String>();
		
		source.readStringList(this.keylist); 
		
	    }
	    
	    @Override
	    public void writeToParcel(Parcel dest, int flags)
	    {
		super.writeToParcel(dest, flags);
		dest.writeStringList(keylist);
	    }
	    
	    @Override
	    public int describeContents()
	    {
		// 0 means the parcel carries no file descriptors.
		return 0;
	    }
}
