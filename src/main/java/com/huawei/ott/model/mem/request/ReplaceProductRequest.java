/*
 * Carries an unsubscribed product and a subscribed product as the ReplaceProductReq XML body, and
 * lets the same pair travel between Android components as a Parcel. Simple XML fills the two
 * fields through the annotations. writeToParcel and the Parcel constructor first copy the
 * BaseRequest state, then the old product, then the new product.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ReplaceProduct;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ReplaceProductReq")
public class ReplaceProductRequest extends BaseRequest implements Parcelable {

    /**
     * Both elements are marked required, so each product must be set before the request is
     * serialized.
     */
    @Element(name = "unsubscribedProduct", required = true)
    ReplaceProduct oldProduct = null;

    @Element(name = "subscribedProduct", required = true)
    ReplaceProduct newProduct = null;

    /**
     * @param oldProduct  Old Product
     * @param newProduct  New Product
     */
    public ReplaceProductRequest(final ReplaceProduct oldProduct, final ReplaceProduct newProduct) {
        this.oldProduct = oldProduct;
        this.newProduct = newProduct;
    }

    public ReplaceProduct getOldProduct() {
        return oldProduct;
    }

    public void setOldProduct(ReplaceProduct oldProduct) {
        this.oldProduct = oldProduct;
    }

    public ReplaceProduct getNewProduct() {
        return newProduct;
    }

    public void setNewProduct(ReplaceProduct newProduct) {
        this.newProduct = newProduct;
    }

    /**
     * Leaves both products null until the setters or XML deserialization fill them.
     */
    public ReplaceProductRequest() { }

    /**
     * Reads the base state through the super constructor, then oldProduct before newProduct; this
     * order must match writeToParcel or the two products come back swapped.
     */
    public ReplaceProductRequest(Parcel in) {
        super(in);
        oldProduct= in.readParcelable(ReplaceProduct.class.getClassLoader());
        newProduct = in.readParcelable(ReplaceProduct.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<ReplaceProductRequest> CREATOR = new Parcelable.Creator<ReplaceProductRequest>() {
        @Override
        public ReplaceProductRequest[] newArray(int size) {
            return new ReplaceProductRequest[size];
        }

        @Override
        public ReplaceProductRequest createFromParcel(Parcel source) {
            return new ReplaceProductRequest(source);
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(oldProduct, flags);
        parcel.writeParcelable(newProduct, flags);
    }
}
