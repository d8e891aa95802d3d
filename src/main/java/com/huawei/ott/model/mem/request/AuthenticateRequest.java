package com.huawei.ott.model.mem.request;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.TimeZone;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class deals with requests for authenticating users. 
 */

@Root(name = "AuthenticateReq",strict=false)
public class AuthenticateRequest extends BaseRequest implements Parcelable{
	/**
	 * This type of user type is for users who are not authenticated. These are
	 * guest users who are able to browse the contents in RESTFUL API supported platforms but do
	 * not give any data related to an actual user account. 
	 */
	public static final int USER_TYPE_GUEST = 3;
	
	/**
	 * Corresponds to Android tablets as terminal type 
	 */
	public static final String TERMINAL_TYPE_ANDROID_PAD = "AndroidPad"; 
	
	/**
	 * Corresponds to Android phones as terminal type
	 */
	public static final String TERMINAL_TYPE_ANDROID_PHONE = "AndroidPhone";
	
	/**
	 * A string of ASCII characters representing the name or the account number of the user, which
     * identifies, uniquely, each user per subscriber. The allocation of the <userID> may be determined
     * as:
	 *		The subscriber’s user account number or subscriber code
	 *		The subscriber’s user name or subscription name
	 *		A user ID that is pre-assigned by the subscriber to each viewer or user
	 *
	 */
	@Element(name = "userid", required = false)
	private String userId;
	
	/**
	 * A string of ASCII characters assigned by the IPTV system to each user. This is the
     * authentication key used to verify the legitimacy of the user. 
	 *
	 */
	@Element(name = "authenticator", required = false)
	private String authenticator;
	
	/**
	 * A string of ASCII characters assigned by the IPTV system that represents the client, identifying
     * a client’s authorized right to receive data. This parameter is a random key whose main purpose
     * is to ensure that the handset payload is not altered.
     *  
	 */
	@Element(name ="cnonce", required = false)
	private String cnonce;
	
	/**
	 * A string of ASCII characters that identifies the handset ID. This ID uniquely identifies the client.
     * Example of such an identifier would be Device Serial No or MAC address.
     *  
	 */
	@Element(name ="terminalid", required = false)
	private String  terminalId;
	
	/**
	 * A string of ASCII characters that determines the type of handset used.
     * Examples may be “AndroidPad”, “AndroidPhone” etc. 
	 */
	@Element(name ="terminaltype", required = false)
	private String terminalType;

	/**
	 * STB version 
	 */
	@Element(name ="stbversion", required = false)
	private String stbversion;

	/**
	 * A string of ASCII characters that represents the MAC Address which uniquely identifies the
     * Network interface controller.
     *  
	 */
	@Element(name ="mac", required = false)
	private String mac;
	
	/**
	 * An integer representing the logging language used by the caller. Following are possible values:
	 *		0 ** Reserved for future use **
	 *		1 English
	 *		2 Simplified Chinese
	 *		3 Traditional Chinese
	 *		4 - 99 ** Reserved for future use **
	 *		100 - 299 Defined by the IPTV system
	 *		300 - 1100 ** Client/endpoint-specific use **
	 *		  1199 Undefined
	 *		  >1200 Client/endpoint-specific use
     * 
	 */
	@Element(name ="locale", required = false)
	private Integer locale;
	
	/**
	 * A string of ASCII characters that represent the vendor name of the STB
     * 
	 */
	@Element(name ="terminalvendor", required = false)
	private String terminalVendor;
	
	/**
	 * A unique string of ASCII characters that represents the time zone of the specified terminal making
     * the request
     * 
	 */
	@Element(name ="timezone", required = false)
	private String timezone;
	
	/**
	 * A unique string of ASCII characters that represent the platform operating system (OS) version.
     *  
	 */
	@Element(name ="osversion", required = false)
	private String osversion;
	
	/**
	 * An integer representing the type of user. Following are possible values:
	 *		0 Normal User
	 *		1 Administrator
	 *		2 PVR User
	 *		3 Guest User
	 *		4-99 ** Reserved for future use **
	 *		100-299 ** Reserved for IPTV system use **
	 *		300-999 ** Client/endpoint-specific use **
	 *		
     *  
	 */
	@Element(name ="userType", required = false)
	private Integer userType;
	
	/**
	 * An integer that indicates whether the UTC time is enabled. Following are possible values:
	 *		0 non-UTC Time
	 *		1 UTC Time
     *  
	 */
	@Element(name ="utcEnable", required = false)
	private Integer utcEnable;
	@Element(name ="subnetId", required = false)
	private String subnetId;
	@Element(name ="areaid", required = false)
	private String areaid;
	@Element(name ="templatename", required = false)
	private String templatename;
	@Element(name ="usergroup", required = false)
	private String usergroup;
	@Element(name ="packageid", required = false)
	private String packageid;

	/**
	 * Sets only the user ID and type. A null or empty userId leaves the field null, so no userid
	 * element is written, but userType is always set. Defaults are applied last.
	 */
	public AuthenticateRequest(String userId, int userType){
		if (!TextUtils.isEmpty(userId)) {
			this.userId = userId;
		}
		this.userType = userType;	
		setDefaultValues();
	}
	
	/**
	 * The ID and password are stored together or not at all. If either is empty, both fields stay
	 * null. userType is not set by this constructor.
	 */
	public AuthenticateRequest(String userId, String password){
		if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
			this.userId = userId;

			this.authenticator = password;
		}
		setDefaultValues();
	}
	
	/**
	 * Sets all default values. 
	 */
	public void setDefaultValues(){
		// Overwrites any values set earlier, so calling this after the setters discards them. Each
		// call draws a fresh cnonce.
		cnonce = getRandom();
		// 1 is English in the locale table above.
		locale = 1;
		// This is the device's zone ID, such as "Asia/Shanghai", not a numeric offset.
		timezone = TimeZone.getDefault().getID();
		osversion = android.os.Build.VERSION.RELEASE;
		// 0 means non-UTC time, per the field's table.
		utcEnable = 0;
	}
	
	public String getStbversion() {
		return stbversion;
	}

	public void setStbversion(String stbversion) {
		this.stbversion = stbversion;
	}

	public void setDeviceType(boolean isPad){
		if (isPad) {
			terminalType = TERMINAL_TYPE_ANDROID_PAD;
		}else{
			terminalType = TERMINAL_TYPE_ANDROID_PHONE;
		}
		
		// The vendor gets the same string as the terminal type, for example "AndroidPad". A later
		// setTerminalType does not change it.
		terminalVendor = terminalType;
	}
	
	public String getUserId(){
		return userId;
	}
	
	public String getAuthenticator(){
		return authenticator;
	}

	public String getCnonce() {
		return cnonce;
	}

	public void setCnonce(String cnonce) {
		this.cnonce = cnonce;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public Integer getLocale() {
		return locale;
	}

	public void setLocale(Integer locale) {
		this.locale = locale;
	}

	public String getTerminalVendor() {
		return terminalVendor;
	}

	public void setTerminalVendor(String terminalVendor) {
		this.terminalVendor = terminalVendor;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getOsversion() {
		return osversion;
	}

	public void setOsversion(String osversion) {
		this.osversion = osversion;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	public Integer getUtcEnable() {
		return utcEnable;
	}

	public void setUtcEnable(Integer utcEnable) {
		this.utcEnable = utcEnable;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAreaId() {
		return areaid;
	}

	public void setAreaId(String areaid) {
		this.areaid = areaid;
	}

	public String getTemplateName() {
		return templatename;
	}

	public void setTemplateName(String templatename) {
		this.templatename = templatename;
	}

	public String getUserGroup() {
		return usergroup;
	}

	public void setUserGroup(String usergroup) {
		this.usergroup = usergroup;
	}

	public String getPackageid() {
		return packageid;
	}

	public void setPackageid(String packageid) {
		this.packageid = packageid;
	}

	public String getSubnetId() {
		return subnetId;
	}

	public void setSubnetId(String subnetId) {
		this.subnetId = subnetId;
	}

	public void setAuthenticator(String password){
		authenticator = password;
	}

	/**
	 * One shared generator serves every cnonce value.
	 */
	private static final SecureRandom CNONCE_RANDOM = new SecureRandom();

	/**
	 * Returns random value for Cnonce of requests.
	 * @return an eight-digit random number as a string.
	 */
	public static String getRandom(){
		// nextInt(90000000) yields 0 to 89,999,999. Adding 10,000,000 gives 10,000,000 to
		// 99,999,999, so the result always has exactly eight digits with no leading zero. For
		// example, 0 becomes "10000000" and 89,999,999 becomes "99999999".
		long x = CNONCE_RANDOM.nextInt(90000000) + 10000000L;
		return x+ "";
	}
	
	/**
	 * No defaults are applied here: cnonce, locale, timezone and every other field stay null until
	 * set.
	 */
	public AuthenticateRequest(){
		
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// default return value
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's fields go first. The Parcel constructor reads them back with super(source)
		// in the same position.
		super.writeToParcel(dest, flags);
		// Every field is read back in exactly this order. Adding, removing or reordering a write
		// here needs the same change in the Parcel constructor.
		dest.writeString(userId);
		dest.writeString(authenticator);
		dest.writeString(cnonce);
		dest.writeString(terminalId);
		dest.writeString(terminalType);
		dest.writeString(stbversion);
		dest.writeString(mac);
		// writeValue carries a null Integer through the parcel, which writeInt cannot do.
		dest.writeValue(locale);
		dest.writeString(terminalVendor);
		dest.writeString(timezone);
		dest.writeString(osversion);
		dest.writeValue(userType);
		dest.writeValue(utcEnable);
		dest.writeString(subnetId);
		dest.writeString(areaid);
		// These two strings are written with writeValue, so the constructor must read them with
		// readValue rather than readString.
		dest.writeValue(templatename);
		dest.writeValue(usergroup);
		dest.writeString(packageid);
	}

	public static final Parcelable.Creator<AuthenticateRequest> CREATOR = new Parcelable.Creator<AuthenticateRequest>() {
		public AuthenticateRequest[] newArray(int size) {
			return new AuthenticateRequest[size];
		}

		public AuthenticateRequest createFromParcel(Parcel source) {
			return new AuthenticateRequest(source);
		}
	};
	
	/**
	 * Constructor that is used by the Parcelable interface
	 * @param source
	 * 			Parcel source for this object.
	 */
	public AuthenticateRequest(Parcel source){
		super(source);
		userId = source.readString();
		authenticator = source.readString();
		cnonce = source.readString();
		terminalId = source.readString();
		terminalType = source.readString();
		stbversion = source.readString();
		mac = source.readString();
		// readValue returns null where null was written, so the Integer fields keep their null
		// state.
		locale = (Integer) source.readValue(Integer.class.getClassLoader());
		terminalVendor = source.readString();
		timezone = source.readString();
		osversion = source.readString();
		userType = (Integer) source.readValue(Integer.class.getClassLoader());
		utcEnable = (Integer) source.readValue(Integer.class.getClassLoader());
		subnetId = source.readString();
		areaid = source.readString();
		// This read is paired with writeValue in writeToParcel and must stay so.
		templatename = (String) source.readValue(String.class.getClassLoader());
		usergroup = (String) source.readValue(String.class.getClassLoader());
		packageid = source.readString();
	}
}
