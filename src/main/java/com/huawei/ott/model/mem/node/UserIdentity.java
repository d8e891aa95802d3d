/*
 * Holds one user account record read by Simple XML from a user element, with getters and setters
 * over its eight fields and Parcelable support so the record can be passed between Android
 * components. The Parcel constructor and writeToParcel handle the same eight fields in the same
 * order. Role is the only int; the other seven fields are strings.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "user", strict = false)
public class UserIdentity implements Parcelable {

	/**
	 * Every element is optional; a missing one leaves its String field null.
	 */
	@Element(name = "identityid", required = false)
	private String userIdentityId;

	@Element(name = "username", required = false)
	private String userName;

	@Element(name = "password", required = false)
	private String userPassword;

	/**
	 * Role stays a raw int code with no mapping in this class, and a missing role element leaves
	 * it at 0.
	 */
	@Element(name = "role", required = false)
	private int userRole;

	@Element(name = "template", required = false)
	private String userTemplate;

	@Element(name = "lang", required = false)
	private String userLang;

	@Element(name = "logo", required = false)
	private String userLogo;

	@Element(name = "description", required = false)
	private String userDescription;

	public String getIdentityId() {
		return userIdentityId;
	}

	public void setIdentityId(String identityId) {
		this.userIdentityId = identityId;
	}

	public String getUsername() {
		return userName;
	}

	public void setUsername(String username) {
		this.userName = username;
	}

	public String getPassword() {
		return userPassword;
	}

	public void setPassword(String password) {
		this.userPassword = password;
	}

	public int getRole() {
		return userRole;
	}

	public void setRole(int role) {
		this.userRole = role;
	}

	public String getTemplate() {
		return userTemplate;
	}

	public void setTemplate(String template) {
		this.userTemplate = template;
	}

	public String getLang() {
		return userLang;
	}

	public void setLang(String lang) {
		this.userLang = lang;
	}

	public String getLogo() {
		return userLogo;
	}

	public void setLogo(String logo) {
		this.userLogo = logo;
	}

	public String getDescription() {
		return userDescription;
	}

	public void setDescription(String description) {
		this.userDescription = description;
	}

	/********************** Parcelable Implementation **********************/

	public UserIdentity() {
		// No-arg constructor
	}

	// Parcel
	public UserIdentity(Parcel in) {
		// The order must match writeToParcel exactly: role sits fourth, between password and
		// template, and is read with readInt, so moving it on one side only would misread every
		// later string.
		userIdentityId = in.readString();
		userName = in.readString();
		userPassword = in.readString();
		userRole = in.readInt();
		userTemplate = in.readString();
		userLang = in.readString();
		userLogo = in.readString();
		userDescription = in.readString();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the fields in declaration order; a new field must be added here and in the Parcel
		// constructor at the same position.
		dest.writeString(userIdentityId);
		dest.writeString(userName);
		dest.writeString(userPassword);
		dest.writeInt(userRole);
		dest.writeString(userTemplate);
		dest.writeString(userLang);
		dest.writeString(userLogo);
		dest.writeString(userDescription);
	}

	// CREATOR
	public static final Parcelable.Creator<UserIdentity> CREATOR = new Parcelable.Creator<UserIdentity>() {
		@Override
		public UserIdentity[] newArray(int size) {
			return new UserIdentity[size];
		}

		@Override
		public UserIdentity createFromParcel(Parcel source) {
			return new UserIdentity(source);
		}
	};
}
