/*
 * Carries a favourites-catalogue name as the required "favoName" element of an "AddFavoCatalogReq"
 * request, and in Parcel form as base-class data followed by the name.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "AddFavoCatalogReq")
public class AddFavoCatalogRequest extends BaseRequest implements Parcelable {
    @Element(name = "favoName", required = true)
    private String favoName; // 收藏夹目录名

    public String getFavoName() {
        return favoName;
    }

    public void setFavoName(String favoName) {
        this.favoName = favoName;
    }

    public AddFavoCatalogRequest() {

    }

    /**
     * Reads the base-class data before the name because writeToParcel writes them in that order; a
     * null name comes back as null.
     */
    public AddFavoCatalogRequest(Parcel source) {
        super(source);
        favoName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel to keep the layout that the Parcel constructor
        // expects.
        dest.writeString(favoName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddFavoCatalogRequest> CREATOR = new Parcelable.Creator<AddFavoCatalogRequest>() {
        public AddFavoCatalogRequest[] newArray(int size) {
            return new AddFavoCatalogRequest[size];
        }

        public AddFavoCatalogRequest createFromParcel(Parcel source) {
            return new AddFavoCatalogRequest(source);
        }
    };

}
