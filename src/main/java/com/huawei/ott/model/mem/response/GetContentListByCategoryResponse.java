/*
 * Maps a GetContentListByCategoryResp reply into a total count and a list of Content nodes.
 * Parsing, parcel writing and parcel reading all handle countTotal before contentList. The parcel
 * constructor must keep that order to match writeToParcel. The root has no strict flag, so Simple
 * XML's default strict mode applies and an unknown element in the reply fails parsing.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Content;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @category Response - Get Content List by Category
 */
@Root(name = "GetContentListByCategoryResp")
public class GetContentListByCategoryResponse extends BaseResponse implements Parcelable {
	
	/**
	 * An absent counttotal element leaves this at 0.
	 */
	@Element(name = "counttotal", required = false)
	private int countTotal;
	@ElementList(name = "contentlist",required = false, type = Content.class)
	private List<Content> contentList;

	public int getContentCountTotal() {
	    return this.countTotal;
	}

	public void setContentCountTotal(int count) {
	    this.countTotal = count;
	}
	
	public List<Content> getContentList() {
	    return this.contentList;
	}
	
	public void setContentList(List<Content> contentList) {
	    this.contentList = contentList;
	}
	
	/**
	 * Collects each Content's getId() in list order; for example, two items with IDs "10" and "11"
	 * give ["10", "11"]. A null contentList gives an empty list, never null.
	 */
	public List<String> getContentListIdsAsIntegerArrayList() {
	    List<String> ids = new ArrayList<String>();
	    if(contentList != null)
	    	for (Content item : contentList) {
	    		ids.add(item.getId());
	    	}
	    return ids;
	}
	
	public static final Creator<GetContentListByCategoryResponse> CREATOR = new Creator<GetContentListByCategoryResponse>()
    {
	@Override
	public GetContentListByCategoryResponse[] newArray(int size)
	{
	    return new GetContentListByCategoryResponse[size];
	}

	@Override
	public GetContentListByCategoryResponse createFromParcel(Parcel data )
	{
	    return  new GetContentListByCategoryResponse(data);
	}
    };
    
    public GetContentListByCategoryResponse()
    {
	
    }
    
    public GetContentListByCategoryResponse(Parcel source)
    {
	super(source);
	// The int comes first, then the list, the same order writeToParcel uses; swapping either side
	// would misread the stream.
	countTotal = source.readInt();
	contentList = source.readArrayList(Content.class.getClassLoader()); 
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
	super.writeToParcel(dest, flags);
	dest.writeInt(countTotal);
	dest.writeList(contentList);
    }
    
    @Override
    public int describeContents()
    {
	return 0;
    }
}
