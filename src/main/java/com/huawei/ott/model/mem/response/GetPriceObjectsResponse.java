/*
 * Holds a total count and an optional list of PriceObject entries parsed from a
 * GetPriceObjectsResp element, on top of BaseActionResponse. The non-strict root makes the parser
 * ignore unknown elements. Parcel transfer writes the base-class data, then the count as an int,
 * then the list, and reads them back in exactly that order.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.PriceObject;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GetPriceObjectsResp", strict = false)
public class GetPriceObjectsResponse extends BaseActionResponse implements Parcelable {
    
    /**
     * Declared as a primitive int, so a missing counttotal element leaves it at 0. A value of 0
     * cannot tell an absent count from a real zero.
     */
    @Element(name = "counttotal", required = false)
    private int countTotal;

    /**
     * Null when the priceobjects element is absent.
     */
    @ElementList(name = "priceobjects", required = false, type = PriceObject.class)
    private List<PriceObject> priceObjectList;

    public GetPriceObjectsResponse() {
        super();
    }

    /**
     * @return the countTotal
     */
    public int getCountTotal() {
        return countTotal;
    }

    /**
     * @param countTotal the countTotal to set
     */
    public void setCountTotal(int countTotal) {
        this.countTotal = countTotal;
    }

    /**
     * @return the priceObjectList
     */
    public List<PriceObject> getPriceObjectList() {
        return priceObjectList;
    }

    /**
     * @param priceObjectList the priceObjectList to set
     */
    public void setPriceObjectList(List<PriceObject> priceObjectList) {
        this.priceObjectList = priceObjectList;
    }
    
    /**
     * @param in
     */
    public GetPriceObjectsResponse(Parcel in) {
        super(in);
        // Reads the count before the list to match writeToParcel. Reading the list first would
        // treat the count's bytes as the start of the list.
        this.countTotal = in.readInt();
        this.priceObjectList = in.readArrayList(PriceObject.class.getClassLoader());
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
        dest.writeInt(countTotal);
        // writeList tags each PriceObject with its type so readArrayList can rebuild it with the
        // PriceObject class loader.
        dest.writeList(priceObjectList);
    }

    /**
     * Parcelable creator for GetPriceObjectsResponse
     */
    public static final Parcelable.Creator<GetPriceObjectsResponse> CREATOR = new Parcelable.Creator<GetPriceObjectsResponse>() {

        public GetPriceObjectsResponse[] newArray(int size) {
            return new GetPriceObjectsResponse[size];
        }

        public GetPriceObjectsResponse createFromParcel(Parcel in) {
            return new GetPriceObjectsResponse(in);
        }
    };    
}
