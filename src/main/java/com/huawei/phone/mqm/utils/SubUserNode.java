/*
 * Holds one sub-user entry (its name, parent name, password, and the remember-me and auto-login
 * flags) and moves it two ways. The Simple XML annotations map each field to an optional element
 * under a SubUserNode root. The Parcelable pair of writeToParcel and the Parcel constructor copies
 * it across Android parcels. Both parcel paths share one fixed field order, so a new field must go
 * into both at the same position. The class is also marked Serializable for plain Java
 * serialization.
 */
package com.huawei.phone.mqm.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * SubUserNode
 */
@Root(name = "SubUserNode", strict = false)
public class SubUserNode implements Parcelable, Serializable {

    /**
     * CREATOR
     */
    public static final Parcelable.Creator<SubUserNode> CREATOR =
            new Parcelable.Creator<SubUserNode>() {
                public SubUserNode[] newArray(int size) {
                    return new SubUserNode[size];
                }

                // Rebuilds a node by handing the parcel to the Parcel constructor, which reads the
                // fields in the order writeToParcel wrote them.
                public SubUserNode createFromParcel(Parcel source) {
                    return new SubUserNode(source);
                }

            };

    /**
     * The XML element names differ from the field names (subname, parentname, subpassword). Every
     * element is optional and the root is not strict, so a document that lacks an element or
     * carries extra ones still parses.
     */
    @Element(name = "subname", required = false)
    String name;

    @Element(name = "parentname", required = false)
    String parentName;

    @Element(name = "subpassword", required = false)
    String password;

    @Element(name = "rememberMe", required = false)
    boolean rememberMe;

    @Element(name = "autologin", required = false)
    boolean autoLogin;

    /**
     * SubUserNode
     */
    public SubUserNode() {
        // Gives an empty node with null strings and both flags false.
        super();
        name = null;
        parentName = null;
        password = null;
        rememberMe = false;
        autoLogin = false;
    }

    /***
     * SubUserNode
     * 
     * @param source
     *            Parcel
     */
    public SubUserNode(Parcel source) {
        super();
        // Reads name, password, parentName and then the two flags. This order must match
        // writeToParcel exactly, or values land in the wrong fields.
        name = source.readString();
        password = source.readString();
        parentName = source.readString();
        // Booleans travel as ints, and only the value 1 reads back as true; any other int gives
        // false.
        rememberMe = (source.readInt() == 1);
        autoLogin = (source.readInt() == 1);
    }

    /**
     * SubUserNode
     * 
     * @param name
     *            String
     * @param password
     *            String
     * @param parentName
     *            String
     * @param isRememberMe
     *            boolean
     * @param isAutoLogin
     *            boolean
     */
    public SubUserNode(String name, String password, String parentName, boolean isRememberMe,
        boolean isAutoLogin) {
        super();
        this.name = name;
        this.password = password;
        this.parentName = parentName;
        this.rememberMe = isRememberMe;
        this.autoLogin = isAutoLogin;
    }

    /**
     * Returns 0 because the node holds only strings and ints, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * getParentName
     * 
     * @return String
     */
    public String getParentName() {
        return parentName;
    }

    /**
     * setParentName
     * 
     * @param parentName
     *            String
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * getCREATOR
     * 
     * @return Creator<SubUserNode>
     */
    public static Creator<SubUserNode> getCREATOR() {
        return CREATOR;
    }

    /**
     * isRememberMe
     * 
     * @return boolean
     */
    public boolean isRememberMe() {
        return rememberMe;
    }

    /**
     * setRememberMe
     * 
     * @param rememberMe
     *            boolean
     */
    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    /**
     * isAutoLogin
     * 
     * @return boolean
     */
    public boolean isAutoLogin() {
        return autoLogin;
    }

    /**
     * setAutoLogin
     * 
     * @param autoLogin
     *            boolean
     */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * setName
     * 
     * @param name
     *            String
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * getName
     * 
     * @return String
     */
    public String getName() {
        return name;
    }

    /**
     * getPassword
     * 
     * @return String
     */
    public String getPassword() {
        return password;
    }

    /**
     * setPassword
     * 
     * @param password
     *            String
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * writeToParcel
     * 
     * @param dest
     *            Parcel
     * @param flags
     *            int
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, and each boolean becomes 1 for
        // true and 0 for false.
        dest.writeString(this.name);
        dest.writeString(this.password);
        dest.writeString(this.parentName);
        dest.writeInt(this.rememberMe ? 1 : 0);
        dest.writeInt(this.autoLogin ? 1
            : 0);
    }

}
