/*
 * Describes one content play as the StatContentPlayReq XML body: a required content id and content
 * type plus an optional integer flag. The full constructor sets all three together, and they are
 * parcelled after the BaseRequest state in the order id, type, flag.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "StatContentPlayReq")
public class StatContentPlayRequest extends BaseRequest implements Parcelable{

    @Element(name = "contentId", required=true)
    private String contentId;
    
    @Element(name = "contentType", required=true)
    private ContentType contentType;

    /**
     * Optional in XML, but a primitive int is never absent, so it is always serialized, with 0
     * when not set.
     */
    @Element(name = "hasBrowsedDetail", required=false)
    private int hasBrowsedDetail;

    /**
     * Blank Constructor
     * Needed for Simple XML for deserialization of object
     */
    public StatContentPlayRequest() {}
  
    /**
     * 
     * @param contentId
     * 		Content ID
     * @param contentType
     * 		Content Type
     * @param hasBrowsedDetail
     * 		Whether the detail was browsed
     */
    public StatContentPlayRequest(String contentId, ContentType contentType, int hasBrowsedDetail) {
    	this.contentId = contentId;
    	this.contentType = contentType;
        this.hasBrowsedDetail = hasBrowsedDetail;
    }

    /**
     * Reads in the order writeToParcel writes: base state, contentId, contentType through the
     * ContentType class loader, then hasBrowsedDetail.
     */
    public StatContentPlayRequest(Parcel in) {
        super(in);

        contentId = in.readString();
        contentType = in.readParcelable(ContentType.class.getClassLoader());
        hasBrowsedDetail = in.readInt();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * CREATOR lets Parcel.readParcelable rebuild this class by delegating to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<StatContentPlayRequest> CREATOR = new Parcelable.Creator<StatContentPlayRequest>() {
        @Override
        public StatContentPlayRequest[] newArray(int size) {
            return new StatContentPlayRequest[size];
        }

        @Override
        public StatContentPlayRequest createFromParcel(Parcel source) {
            return new StatContentPlayRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(contentId);
        dest.writeParcelable(contentType, flags);
        dest.writeInt(hasBrowsedDetail);
    }
}
