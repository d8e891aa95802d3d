/*
 * Maps the reply to an authorization request, the AuthorizationResp XML element, onto fields with
 * Simple XML and lets it be passed between Android components as a Parcelable. Missing elements
 * leave the two int fields at 0 and the strings and product lists null. The Parcel constructor
 * reads exactly the sequence writeToParcel writes: the parent's data, then the two ints, three
 * strings and three lists.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Product;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = true makes Simple XML reject a reply that contains an element with no matching field
 * here, so a new element from the server needs a field before it can be parsed.
 */
@Root(name = "AuthorizationResp", strict = true)
public class AuthorizationResponse extends BaseActionResponse implements Parcelable {
    
    @Element(name = "point", required = false)
    private int point;
    
    @Element(name = "telecompoint", required = false)
    private int telecomPoint;
    
    @Element(name = "productId", required = false)
    private String productId;

    @Element(name = "restriction", required = false)
    private String restriction;
    
    @Element(name = "inCondition", required = false)
    private String inCondition;

    public String getInCondition() {
        return inCondition;
    }

    public void setInCondition(String inCondition) {
        this.inCondition = inCondition;
    }

    /**
     * type = Product.class tells Simple XML to build each child of the monthlist wrapper as a
     * Product; the list is null, not empty, when the wrapper is absent.
     */
    @ElementList(name = "monthlist", required = false, type = Product.class)
    private List<Product> monthList;

    @ElementList(name = "timelist", required = false, type = Product.class)
    private List<Product> timeList;

    @ElementList(name = "preorderlist", required = false, type = Product.class)
    private List<Product> preorderList;
    
    public List<Product> getPreorderList() {
		return preorderList;
	}

	public void setPreorderList(List<Product> preorderList) {
		this.preorderList = preorderList;
	}

	public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getTelecomPoint() {
        return telecomPoint;
    }

    public void setTelecomPoint(int telecomPoint) {
        this.telecomPoint = telecomPoint;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRestriction() {
        return restriction;
    }

    public void setRestriction(String restriction) {
        this.restriction = restriction;
    }

    public List<Product> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<Product> monthlist) {
        this.monthList = monthlist;
    }

    public List<Product> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<Product> timeList) {
        this.timeList = timeList;
    }
    
    public AuthorizationResponse(){
        
    }
    
    public AuthorizationResponse(Parcel source) {
        // The parent's data sits at the front of the Parcel, so it must be consumed before point
        // and the rest.
        super(source);
        this.point = source.readInt();
        this.telecomPoint = source.readInt();
        this.productId = source.readString();
        this.restriction = source.readString();
        this.inCondition = source.readString(); 
        // Each list is rebuilt as a new ArrayList with the Product class loader; a list written as
        // null comes back null, and the three lists must keep the order used in writeToParcel.
        this.monthList = source.readArrayList(Product.class.getClassLoader());
        this.timeList = source.readArrayList(Product.class.getClassLoader());
        this.preorderList = source.readArrayList(Product.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(point);
        dest.writeInt(telecomPoint);
        dest.writeString(productId);
        dest.writeString(restriction);
        dest.writeString(inCondition);
        // writeList tags each Product with its type so readArrayList can recreate it; the order
        // monthList, timeList, preorderList must match the constructor.
        dest.writeList(monthList);
        dest.writeList(timeList);
        dest.writeList(preorderList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public static final Parcelable.Creator<AuthorizationResponse> CREATOR = new Parcelable.Creator<AuthorizationResponse>() {
        
        @Override
        public AuthorizationResponse[] newArray(int size) {
            return new AuthorizationResponse[size];
        }
        
        @Override
        public AuthorizationResponse createFromParcel(Parcel source) {
            return new AuthorizationResponse(source);
        }
        
    };
    
}
