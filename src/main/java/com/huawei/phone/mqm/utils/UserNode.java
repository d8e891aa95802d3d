/*
 * Holds a saved login account (name, password, remember-me and auto-login flags) plus an ordered
 * list of SubUserNode entries. It travels through XML via the Simple annotations and across
 * Android parcels via Parcelable. addSubUser and moveSubUsertoFirst both place entries at index 0,
 * which is the entry getFirstSubUser returns. Whether the list starts null depends on the
 * constructor used. The list-editing methods therefore need a constructor that supplies a list, or
 * XML that fills it.
 */
package com.huawei.phone.mqm.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * UserNode
 */
@Root(name = "UserNode", strict = false)
public class UserNode implements Parcelable {
    /**
     * CREATOR
     */
    public static final Parcelable.Creator<UserNode> CREATOR =
            new Parcelable.Creator<UserNode>() {
                public UserNode[] newArray(int size) {
                    return new UserNode[size];
                }

                @Override
                public UserNode createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which reads the fields in the order
                    // writeToParcel wrote them.
                    return new UserNode(source);
                }
            };

    @Element(name = "name", required = false)
    String name = null;

    @Element(name = "password", required = false)
    String password = null;

    @Element(name = "rememberMe", required = false)
    boolean rememberme = false;

    @Element(name = "autologin", required = false)
    boolean autologin = false;

    /**
     * Nested SubUserNode entries under a subuser element. The element is optional, so a document
     * without it leaves the field at its initial null.
     */
    @ElementList(name = "subuser", required = false)
    List<SubUserNode> subUserNodeList = null;

    /**
     * UserNode
     */
    public UserNode() {
        super();
    }

    /**
     * UserNode
     */
    public UserNode(Parcel source) {
        super();
        // Reads name, password, the sub-user list and then the two flags, matching writeToParcel.
        // The SubUserNode class loader lets the list's Parcelable items be rebuilt. Any exception
        // is logged, and the fields not yet read keep their defaults.
        try {
            name = source.readString();
            password = source.readString();
            subUserNodeList = source.readArrayList(SubUserNode.class.getClassLoader());
            rememberme = (source.readInt() == 1);
            autologin = (source.readInt() == 1);
        } catch (Exception ex) {
            Log.e("UserNode", ex.getMessage());
        }
    }

    /***
     * UserNode
     * 
     * @param name
     *            String
     * @param password
     *            String
     * @param subUserNodeList
     *            List<SubUserNode>
     * @param rememberme
     *            boolean
     * @param autologin
     *            boolean
     */
    public UserNode(String name, String password, List<SubUserNode> subUserNodeList,
        boolean rememberme, boolean autologin) {
        super();
        this.name = name;
        this.password = password;
        this.subUserNodeList = subUserNodeList;
        this.rememberme = rememberme;
        this.autologin = autologin;
    }

    /***
     * UserNode
     * 
     * @param name
     *            String
     * @param password
     *            String
     * @param rememberme
     *            boolean
     * @param autologin
     *            boolean
     */
    public UserNode(String name, String password, boolean rememberme, boolean autologin) {
        super();
        this.name = name;
        this.password = password;
        // Unlike the no-argument constructor, this one starts with an empty list, so the
        // list-editing methods work right away.
        this.subUserNodeList = new ArrayList<SubUserNode>();
        this.rememberme = rememberme;
        this.autologin = autologin;
    }

    /**
     * isAutoLogin
     * 
     * @return boolean
     */
    public boolean isAutoLogin() {
        return autologin;
    }

    /**
     * setAutologin
     * 
     * @param autologin
     *            boolean
     */
    public void setAutologin(boolean autologin) {
        this.autologin = autologin;
    }

    /**
     * isRememberMe
     * 
     * @return boolean
     */
    public boolean isRememberMe() {
        return rememberme;
    }

    /**
     * setRememberme
     * 
     * @param rememberme
     *            boolean
     */
    public void setRememberme(boolean rememberme) {
        this.rememberme = rememberme;
    }

    /**
     * getSubUserNodeList
     * 
     * @return List<SubUserNode>
     */
    public List<SubUserNode> getSubUserNodeList() {
        return subUserNodeList;
    }

    /**
     * setSubUserNodeList
     * 
     * @param subUserNodeList
     *            List<SubUserNode>
     */
    public void setSubUserNodeList(List<SubUserNode> subUserNodeList) {
        this.subUserNodeList = subUserNodeList;
    }

    /**
     * moveSubUsertoFirst
     * 
     * @param suNode
     *            SubUserNode
     */
    public void moveSubUsertoFirst(SubUserNode suNode) {
        // Matches by name, so suNode's name must be non-null. A stored entry with the same name is
        // removed and the passed node is inserted at index 0 in its place. If no name matches, the
        // list is left unchanged.
        for (int i = 0; i < subUserNodeList.size(); i++) {
            if (suNode.getName().equals(subUserNodeList.get(i).getName())) {
                subUserNodeList.remove(subUserNodeList.get(i));

                subUserNodeList.add(0, suNode);
            }
        }
    }

    /**
     * addSubUser
     * 
     * @param subUserNode
     *            SubUserNode
     */
    public void addSubUser(SubUserNode subUserNode) {
        // Inserts at index 0 without checking for an existing entry of the same name, so the list
        // can hold duplicates. The list must be non-null.
        subUserNodeList.add(0, subUserNode);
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
     * deleteSubUser
     * 
     * @param subUserNode
     *            SubUserNode
     * @return boolean
     */
    public boolean deleteSubUser(SubUserNode subUserNode) {
        // SubUserNode as shown does not override equals, so remove matches only the same instance
        // and returns false for a copy with equal fields. Returns whether anything was removed.
        return subUserNodeList.remove(subUserNode);
    }

    /**
     * getFirstSubUser
     * 
     * @return SubUserNode
     */
    public SubUserNode getFirstSubUser() {
        // Handles a missing list: both a null list and an empty list give null.
        if (null != subUserNodeList && !subUserNodeList.isEmpty()) {
            return subUserNodeList.get(0);
        }
        return null;
    }

    public int describeContents() {
        return 0;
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

        // The order must match the Parcel constructor. writeList stores each SubUserNode through
        // its own Parcelable writer, and each boolean goes out as 1 or 0.
        dest.writeString(this.name);
        dest.writeString(this.password);
        dest.writeList(this.subUserNodeList);
        dest.writeInt(this.rememberme ? 1 : 0);
        dest.writeInt(this.autologin ? 1
            : 0);

    }

}
