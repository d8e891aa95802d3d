/*
 * Describes one package parsed from a "package" XML element: id, name, description, validity and
 * expiry times held as strings, a choose count, a list of PriceObject entries, a subscription code
 * and a Picture. The getters return the raw values, except isSubscribed, which turns the numeric
 * issubscribed code into a boolean. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and hands the price list and the picture to Parcel's list and
 * Parcelable support.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict=false lets the binder ignore unknown child elements. Fields without an explicit name,
 * such as chooseNumber and picture, bind to elements named after the field, so renaming one
 * changes the XML element it reads.
 */
@Root(name = "package" , strict = false)
public class Package implements Serializable ,Parcelable{

    private static final long serialVersionUID = -7674891084175736301L;
    
    @Element(required = false)
    private String id;
    
    @Element(required = false)
    private String name;
    
    @Element(name="desc", required = false)
    private String description;
    
    @Element(name="validtime", required = false)
    private String validTime;
    
    @Element(name="expiretime", required = false)
    private String expireTime;
    
    @Element(required = false)
    private int chooseNumber;
    
    /**
     * Bound from a priceobjects wrapper element whose children are each converted to PriceObject.
     * With required=false the list stays null, not empty, when the element is missing, so callers
     * of getPriceObjects must handle null.
     */
    @ElementList(required = false , name="priceobjects", type=PriceObject.class)
    private List<PriceObject> priceObjects;
    
    /**
     * Kept as the raw integer from issubscribed; only the value 1 counts as subscribed.
     */
    @Element(name="issubscribed", required = false)
    private int subscribed;
    
    @Element(required = false)
    private Picture picture;
    

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @return the validTime
     */
    public String getValidTime() {
        return validTime;
    }

    /**
     * @return the chooseNumber
     */
    public int getChooseNumber() {
        return chooseNumber;
    }

    /**
     * @return the priceObjects
     */
    public List<PriceObject> getPriceObjects() {
        return priceObjects;
    }

    /**
     * @return the subscribed
     */
    public boolean isSubscribed() {
        // Example: issubscribed 1 gives true, while 0, 2 or a missing element (field left at 0)
        // gives false.
        return subscribed == 1;
    }

    /**
     * @return the picture
     */
    public Picture getPicture() {
        return picture;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param validTime the validTime to set
     */
    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * @param chooseNumber the chooseNumber to set
     */
    public void setChooseNumber(int chooseNumber) {
        this.chooseNumber = chooseNumber;
    }

    /**
     * @param priceObjects the priceObjects to set
     */
    public void setPriceObjects(List<PriceObject> priceObjects) {
        this.priceObjects = priceObjects;
    }

    /**
     * @param subscribed the subscribed to set
     */
    public void setIsSubscribed(int subscribed) {
        // Takes the raw code, not a boolean, so pass 1 to make isSubscribed return true.
        this.subscribed = subscribed;
    }

    /**
     * @param picture the picture to set
     */
    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    /**
     * @return the expireTime
     */
    public String getExpireTime() {
        return expireTime;
    }

    /**
     * @param expireTime the expireTime to set
     */
    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    
    
    
    public Package() {
        super();
    }
    
    
    /**
     * Restores the fields in the exact sequence writeToParcel uses; swapping any two reads would
     * shift every later value.
     */
    public Package(Parcel source) {
        id = source.readString();
        name = source.readString();
        description = source.readString();
        validTime = source.readString();
        expireTime = source.readString();
        chooseNumber = source.readInt();
        // readArrayList rebuilds the list that writeList wrote, using PriceObject's class loader
        // to recreate each element, and returns an ArrayList.
        priceObjects = source.readArrayList(PriceObject.class.getClassLoader());
        subscribed = source.readInt();
        // readParcelable uses Picture's class loader to find its creator; a null picture written
        // by writeParcelable comes back as null.
        picture = (Picture) source.readParcelable(Picture.class.getClassLoader());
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
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(validTime);
        dest.writeString(expireTime);
        dest.writeInt(chooseNumber);
        // writeList writes the list length and then each element through writeValue, so each
        // PriceObject has to be a type Parcel can write.
        dest.writeList(priceObjects);
        dest.writeInt(subscribed);
        dest.writeParcelable(picture , flags);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild Package instances from
     * a Parcel; newArray backs typed array creation.
     */
    public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
        
        @Override
        public Package createFromParcel(Parcel source) {
            return new Package(source);
        }
    };

}
