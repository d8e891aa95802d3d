/*
 * Carries a discount quote for one product, parsed from a ProductDiscountInfo XML element and
 * passed between Android components as a Parcelable. The prices are plain ints, so an absent
 * element leaves 0, while the strings stay null. writeToParcel and the Parcel constructor must
 * move the five fields in the same order.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The Root annotation leaves strict at its default of true. A child element with no matching field
 * therefore makes parsing fail, unlike the lenient Product mapping.
 */
@Root(name = "ProductDiscountInfo")
public class ProductDiscountInfo implements Parcelable {
    
    /**
     * Android uses this CREATOR to rebuild instances. It delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ProductDiscountInfo> CREATOR = new Parcelable.Creator<ProductDiscountInfo>() {
        public ProductDiscountInfo[] newArray(int size) {
            return new ProductDiscountInfo[size];
        }

        public ProductDiscountInfo createFromParcel(Parcel source) {
            return new ProductDiscountInfo(source);
        }              
    };
    @Element(name = "productId",required = false)
    private String productId;
    @Element(name = "preDiscountFee",required = false)
    private int preDiscountFee;
    @Element(name = "discountFee",required = false)
    private int discountFee;
    @Element(name = "discountExpireTime",required = false)
    private String discountExpireTime;
    @Element(name = "currency",required = false)
    private String currency;
    
    public String getProductId() {
        return productId;
    }
    
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPreDiscountFee() {
        return preDiscountFee;
    }

    public void setPreDiscountFee(int preDiscountFee) {
        this.preDiscountFee = preDiscountFee;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public String getDiscountExpireTime() {
        return discountExpireTime;
    }

    public void setDiscountExpireTime(String discountExpireTime) {
        this.discountExpireTime = discountExpireTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * The XML parser instantiates through this constructor before it sets fields.
     */
    public ProductDiscountInfo() {}
    
    /**
     * Reads the fields in the order writeToParcel wrote them. The fees use readInt, so they are
     * never null.
     */
    public ProductDiscountInfo(Parcel source) {
        this.productId = source.readString();
        this.preDiscountFee = source.readInt();
        this.discountFee = source.readInt();  
        this.discountExpireTime = source.readString();
        this.currency = source.readString();
    }
    
    @Override
    public int describeContents() {
        // Zero declares that the data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: id, the two fees, expiry time, currency.
        dest.writeString(productId);
        dest.writeInt(preDiscountFee);
        dest.writeInt(discountFee);
        dest.writeString(discountExpireTime);
        dest.writeString(currency);
    }
}
