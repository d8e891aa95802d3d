/*
 * Holds the client's login and session state as one mutable bean with getters and setters. It can
 * be read and written as XML through the Simple XML annotations, and passed between Android
 * components as a Parcelable. strict=false lets XML reading skip elements that have no matching
 * field, and required=false leaves a field at its default when its element is missing. The Parcel
 * constructor and writeToParcel move the same fields in the same order, so both must change
 * together. Fields without @Element, such as the subnet, SOL customer list, CA node and attribute
 * map, stay out of the XML form. A small synchronized map holds extra values under string keys.
 */
package com.huawei.ott.model.http;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Ca;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.Customer;
import com.huawei.ott.model.mem.node.MultiProfile;
import com.huawei.ott.model.mem.node.NamedParameter;
import com.huawei.ott.model.mem.node.Parameters;
import com.huawei.ott.model.mem.node.SOLCustomer;
import com.huawei.ott.model.mem.node.Subnet;
import com.huawei.ott.utils.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This class is used to define session related info
 */
@Root(name="Session",strict=false)
public class Session implements Parcelable{

    @Element(required=false)
    private String cnonce;
	
	
	/**
	 * Not annotated, so Simple XML neither writes nor reads it, and it has no slot in the parcel;
	 * it lives only on the object it was set on.
	 */
	private List<SOLCustomer> solCustomerList;
	
	@Element(required=false)
    private String loginName;

	/**
	 * Memory-only like the SOL customer list: it has no XML element and no parcel slot.
	 */
	private Subnet subnet;

	@Element(required=false)
	private String userId;
	
	@Element(required=false)
    private String pwdResetTime;

	@Element(required=false)
    private String subUserId;
	
	@ElementList(required=false)
    private List<NamedParameter> antiTamperURI;

	/**
	 * current profile
	 */
	@Element(required=false)
    private MultiProfile profile;

	/**
	 * subnet related id
	 */
	@Element(required=false)
    private String subnetId;

	/**
	 * client session id
	 */
	@Element(required=false)
	private String sessionId;

	/**
	 * profile id
	 */
	@Element(required=false)
	private String profileId;

	/**
	 * client token
	 */
	@Element(required=false)
	private String userToken;

	/**
	 * epg url
	 */
	@Element(required=false)
	private String epgUrl;

	/**
	 * epg https url
	 */
	@Element(required=false)
	private String epgHttpsUrl;

	/**
	 * if first login
	 */
	@Element(required=false)
	private boolean firstLogin;

	/**
	 * if need sign eula
	 */
	@Element(required=false)
	private boolean needSignEula;

	/**
	 * encrypt token
	 */
	@Element(required=false)
	private String encryptToken;

	/**
	 * encryption type
	 */
	@Element(required=false)
	private String encryptionType;

	/**
	 * password
	 */
	@Element(required=false)
	private String passWord;
	
	/**
	 * deviceId
	 */
	@Element(required=false)
	private String  deviceId;
	
	
	/**
	 * custom config
	 */
	@Element(required=false)
	private CustomConfig customConfig;
	
	/**
	 * tintCustomers
	 */
	@Element(required=false)
	private Customer tintCustomers;
	
	@Element(required=false)
	private String deviceIdJson;
	
	/**
	 * csmip
	 */
	@Element(required=false)
	public String csmip;
	
	/**
	 * csmport
	 */
	@Element(required=false)
	public int csmport;
	
	/**
	 * parameters
	 */
	@Element(required=false)
	public Parameters parameters;
	
	/**
	 * loginSuccess
	 */
	@Element(required=false)
	private boolean loginSuccess;
	
	@Element(required=false)
	private String upgradeDomain;
	
	/**
	 * NTPDomain
	 */
	@Element(required=false)
	private String ntpDomain = null;
	
	/**
	 * NTPDomainBackup
	 */
	@Element(required=false)
	private String ntpDomainBackup = null;
	
	@Element(required=false)
	private boolean tablet;
	
	@Element(required=false)
	private boolean domainPath;

	/**
	 * need update profile
	 */
	@Element(required=false)
	private boolean needUpdateProfile = false;
	
	/**
	 * Process id stored with the session. When SessionService.getSession loads a cached session
	 * and this differs from the running process id, it clears the session id and sets crashed.
	 */
	@Element(required=false)
	private int currentPID = 0;
	
	/**
	 * Set true by SessionService.getSession when a cached session carries another process id; a
	 * new Session starts at false.
	 */
	@Element(required=false)
	private boolean crashed = false;
	
	@Element(required=false)
	private String isFirstTimeUse;
	
	@Element(required=false)
	private String terminalType;
	
	@Element(required=false)
	private String csrfToken;
	
	/**
	 * Boxed Boolean, so it can be null when never set; the parcel carries that null through
	 * writeValue and readValue.
	 */
	@Element(required=false)
	private Boolean inSession;
	
	@Element(required=false)
	private String platformCode;
	
	@Element(required=false)
	private String version;
	
	@Element(required=false)
	private int currencyRate;
	
	@Element(required=false)
	private String currencyAlphCode;
	
	@Element(required=false)
	private String rootCerAddr;
	
	@Element(required=false)
	private String rootCerPath;
	
	@Element(required=false)
	private boolean autoRenewEnable;
	
	@Element(required=false)
	private String timezone;
	
	//login occasion, "0" by default
	@Element(required=false)
	private String loginOccasion = "0";
		
	@Element(required=false)
	private String processAbilityServiceStatus;
	
	@Element(required=false)
	private String processAbilityContractType;
	
	/**
	 * Kept as text, so the XML and parcel forms carry "true" or "false"; isGuestUser parses it and
	 * setGuestUser writes it.
	 */
	@Element(required=false)
	private String isGuestUser;
	
	/**
	 * It is also absent from the parcel, so it exists only on the object it was set on.
	 */
	private Ca ca;	//Not need to store this items into local cache
	
	//temporary storage place for any other HTTP related info.
	private final Map<String, Object> attributes = new HashMap<String, Object>(
			10);

	@Element(required=false)
	private String cSessionId;
	
	@Element(required=false)
	private String upgAddr4IPTV;
	
	@Element(required=false)
	private String upgAddr4OTT;
	
	@Element(required=false)
	private int lastChannelNo;
	
	/**
	 * Leaves every field at its declared default: null references, false, zero, "0" for the login
	 * occasion and an empty attribute map.
	 */
	public Session() {

	}

    
	/**
	 * Rebuilds a session from a Parcel written by writeToParcel. Every read must match the write
	 * order and type exactly, because a Parcel has no field names and one slip shifts every later
	 * value. Fields that writeToParcel does not write, such as the CSRF token, sub-user id,
	 * anti-tamper list, client session id, subnet and CA, keep their defaults here.
	 */
	public Session(Parcel source) {
		userId = source.readString();
		// readParcelable needs the class loader of the node type to find its CREATOR; a profile
		// written as null comes back as null.
		profile = (MultiProfile) source.readParcelable(MultiProfile.class
				.getClassLoader());
		subnetId = source.readString();
		sessionId = source.readString();
		profileId = source.readString();
		userToken = source.readString();
		epgUrl = source.readString();
		epgHttpsUrl = source.readString();
		// writeValue boxed the primitive boolean, so readValue returns a Boolean that is unboxed
		// on assignment; for primitive fields the written value is never null.
		firstLogin = (Boolean) source.readValue(Boolean.class.getClassLoader());
		needSignEula = (Boolean) source.readValue(Boolean.class.getClassLoader());
		encryptToken = source.readString();
		encryptionType = source.readString();
		passWord = source.readString();
		deviceId = source.readString();
		customConfig = (CustomConfig) source.readParcelable(CustomConfig.class.getClassLoader());
		tintCustomers = (Customer) source.readParcelable(Customer.class.getClassLoader());
		csmip = source.readString();
		// Read with readInt to match writeInt; int fields use the int reader rather than
		// readValue.
		csmport = source.readInt();
		parameters =  (Parameters) source.readParcelable(Parameters.class.getClassLoader());
		loginSuccess = (Boolean) source.readValue(Boolean.class.getClassLoader());
		ntpDomain = source.readString();
		ntpDomainBackup = source.readString();
		needUpdateProfile = (Boolean) source.readValue(Boolean.class.getClassLoader());
		currentPID = source.readInt();
		crashed = (Boolean) source.readValue(Boolean.class.getClassLoader());
		isFirstTimeUse = source.readString();
		// Unlike the primitive flags, this may come back null, which the boxed field accepts.
		inSession = (Boolean) source.readValue(Boolean.class.getClassLoader());
		platformCode = source.readString();
		version = source.readString();
		rootCerAddr = source.readString();
		rootCerPath = source.readString();
		// Replaces the "0" default with the parcelled value, which may be null if the writer held
		// null.
		loginOccasion = source.readString();
		upgAddr4IPTV = source.readString();
		upgAddr4OTT = source.readString();
		timezone = source.readString();
		loginName = source.readString();
		upgradeDomain = source.readString();
		tablet = (Boolean)source.readValue(Boolean.class.getClassLoader());
		domainPath = (Boolean)source.readValue(Boolean.class.getClassLoader());
		terminalType = source.readString();
		currencyRate = source.readInt();
		pwdResetTime = source.readString();
		cnonce = source.readString();
		currencyAlphCode = source.readString();
		lastChannelNo = source.readInt();
		autoRenewEnable = (Boolean) source.readValue(Boolean.class.getClassLoader());
		deviceIdJson = source.readString();
		processAbilityServiceStatus = source.readString();
		processAbilityContractType = source.readString();
		// Last read, matching the last write in writeToParcel; a new field has to be appended at
		// the same position in both methods.
		isGuestUser = source.readString();
	}

	/**
	 * get Attribute
	 * 
	 * @param key
	 * @return
	 */
	public synchronized Object getAttribute(final String key) {
		// Returns null both for a missing key and for a key stored with a null value; it locks on
		// this session, as setAttribute does.
		return this.attributes.get(key);
	}

	/**
	 * set Attribute
	 * 
	 * @param key
	 * @param value
	 */
	public synchronized void setAttribute(final String key, final Object value) {
		// Replaces any earlier value for the key; the map is kept neither in XML nor in the
		// parcel.
		this.attributes.put(key, value);
	}
	
	public String getCsrfToken() {
		return this.csrfToken;
	}

	public void setCsrfToken(String csrfToken) {
		this.csrfToken = csrfToken;
	}
	
	/**
	 * @return the pwdResetTime
	 */
	public String getPwdResetTime() {
		return pwdResetTime;
	}

	/**
	 * @param pwdResetTime the pwdResetTime to set
	 */
	public void setPwdResetTime(String pwdResetTime) {
		this.pwdResetTime = pwdResetTime;
	}
	
	public String getCnonce() {
		return cnonce;
	}

	public void setCnonce(String cnonce) {
		this.cnonce = cnonce;
	}
	
	public String getCurrencyAlphCode() {
		return currencyAlphCode;
	}

	public void setCurrencyAlphCode(String currencyAlphCode) {
		this.currencyAlphCode = currencyAlphCode;
	}
	
	public int getLastChannelNo() {
		return lastChannelNo;
	}

	public void setLastChannelNo(int lastChannelNo) {
		this.lastChannelNo = lastChannelNo;
	}
	
	public String getLoginName() {
		return loginName;
	}
	
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public Subnet getSubnet() {
		return subnet;
	}

	public void setSubnet(Subnet subnet) {
		this.subnet = subnet;
	}
	
	public List<SOLCustomer> getSolCustomers() {
		return solCustomerList;
	}

	public void setSolCustomers(List<SOLCustomer> solCustomers) {
		this.solCustomerList = solCustomers;
	}
	
	public String getUpgradeDomain() {
		return upgradeDomain;
	}

	public void setUpgradeDomain(String upgradeDomain) {
		this.upgradeDomain = upgradeDomain;
	}
	
	public boolean isTablet() {
		return tablet;
	}

	public void setTablet(boolean tablet) {
		this.tablet = tablet;
	}
	
	public boolean isOTTDomainPath() {
		return domainPath;
	}

	public void setDomainPath(boolean domainPath) {
		this.domainPath = domainPath;
	}
	
	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}
	
	public int getCurrencyRate() {
		return currencyRate;
	}

	public void setCurrencyRate(int currencyRate) {
		this.currencyRate = currencyRate;
	}

	public Boolean isInSession() {

		// Returns the boxed value as is, so a caller that unboxes it must handle null for a
		// session that never set it.
		return this.inSession;
	
	}

	public void setInSession(Boolean inSession) {
	
		this.inSession = inSession;
	
	}

	public CustomConfig getCustomConfig() {
		return customConfig;
	}

	public void setCustomConfig(CustomConfig customConfig) {
		this.customConfig = customConfig;
	}
	
	public String getPassWordValue() {
		return passWord;
	}
	public void setPassWordValue(String passWord) {
		this.passWord = passWord;
	}
	
	
	public String  getEncryptionType() {
		return encryptionType;
	}
	public void setEncryptionType(String encryptiontype) {
		this.encryptionType = encryptiontype;
	}
	
	public String getEncryptToken() {
		return encryptToken;
	}

	public void setEncryptToken(String encryptToken) {
		this.encryptToken = encryptToken;
	}
	
	public String getUserIdValue() {
		return userId;
	}

	public void setUserIdValue(String userId) {
		this.userId = userId;
	}
	
	public String getSubUserIdValue() {
		return subUserId;
	}

	public void setSubUserIdValue(String subUserId) {
		this.subUserId = subUserId;
	}
	
	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	public boolean isAutoRenewEnable() {
		return true;
	}

	public void setAutoRenewEnable(boolean autorenewstate) {
		this.autoRenewEnable = autorenewstate;
	}
	
	public boolean isGuestUser() {
		// Parses the stored text ignoring case: "true" or "TRUE" gives true, while null, "false"
		// or any other text gives false.
		return isGuestUser != null && Boolean.parseBoolean(isGuestUser);
	}

	public void setGuestUser(boolean guestUser) {
		// Stores the flag as the text "true" or "false".
		isGuestUser = String.valueOf(guestUser);
	}
	
	/**
	 * Despite the deprecation, this id is still the first part of getAuthorizationToken.
	 */
	@Deprecated
	public String getProfileId() {
		return profileId;
	}

	@Deprecated
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public MultiProfile getProfile() {
		return profile;
	}

	public void setProfile(MultiProfile profile) {
		this.profile = profile;
	}
	
	// profile type 0 is the main profile
	public boolean isMain() {
		// A null profile counts as not main.
		return null != this.profile && 0 == this.profile.getProfileType();
	}
	
	public boolean isSub() {
		// The exact complement of isMain: a missing profile counts as a sub profile, and so does
		// any type other than 0.
		return null == this.profile || 0 != this.profile.getProfileType();
	}

	public String getAuthorizationToken() {
		// Needs both profileId and userToken. With profileId "p1" and userToken "abc" it returns
		// "p1,token=abc"; if either is null it returns null.
		return null != profileId && null != userToken ? profileId + ",token="
				+ userToken : null;
	}

	public String getEpgUrl() {
		return epgUrl;
	}

	public void setEpgUrl(String epgUrl) {
		this.epgUrl = epgUrl;
	}
	
	
	public String getEpgHttpsUrl() {
		return epgHttpsUrl;
	}

	public void setEpgHttpsUrl(String epgHttpsUrl) {
		this.epgHttpsUrl = epgHttpsUrl;
	}

	public String getSubnetId() {
		return subnetId;
	}

	public void setSubnetId(String subnetId) {
		// Logs every new subnet id, null included, before storing it.
		DebugLog.info("Session", "setSubnetId is called w/" + subnetId);
		this.subnetId = subnetId;
	}

	public boolean isFirstLogin() {
		return firstLogin;
	}

	public void setFirstLogin(boolean firstLogin) {
		this.firstLogin = firstLogin;
	}

	public boolean isNeedSignEula() {
		return needSignEula;
	}

	public void setNeedSignEula(boolean needSignEula) {
		this.needSignEula = needSignEula;
	}
	public Customer getTintCustomers() {
		return tintCustomers;
	}

	public void setTintCustomers(Customer tintCustomers) {
		this.tintCustomers = tintCustomers;
	}
	
	public String getCsmip() {
		return csmip;
	}

	public void setCsmip(String csmip) {
		this.csmip = csmip;
	}
	
	public int getCsmport() {
		return csmport;
	}

	public void setCsmport(int csmport) {
		this.csmport = csmport;
	}
	
	
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public String getDeviceIdJson() {
		return deviceIdJson;
	}

	public void setDeviceIdJson(String deviceIdJson) {
		this.deviceIdJson = deviceIdJson;
	}

	public Parameters getParameters() {
		return parameters;
	}

	public void setParameters(Parameters parameters) {
		this.parameters = parameters;
	}
	
		
	
	public boolean isLoginSuccess() {
		return loginSuccess;
	}

	public void setLoginSuccess(boolean isLoginSuccess) {
		this.loginSuccess = isLoginSuccess;
	}
	
	public String getNtpDomain() {
		return ntpDomain;
	}

	public void setNtpDomain(String ntpDomain) {
		this.ntpDomain = ntpDomain;
	}
	
	public String getNtpDomainBackupValue() {
		return ntpDomainBackup;
	}

	public void setNtpDomainBackupValue(String ntpDomainBackup) {
		this.ntpDomainBackup = ntpDomainBackup;
	}

	public boolean isUpdateProfile() {
		return needUpdateProfile;
	}

	public void setUpdateProfile(boolean isUpdateProfile) {
		this.needUpdateProfile = isUpdateProfile;
	}
	
	public int getCurrentPID() {
		return currentPID;
	}

	public void setCurrentPID(int currentPID) {
		this.currentPID = currentPID;
	}
	
	public boolean isCrashed() {
		return crashed;
	}

	public void setCrashed(boolean crashed) {
		this.crashed = crashed;
	}
	
	public String getIsFirstTimeUse()
	{
		return isFirstTimeUse;
	}
	
	public void setIsFirstTimeUse(String isFirstTimeUse)
	{
		this.isFirstTimeUse = isFirstTimeUse;
	}
	
	public String getPlatformCode() {
		return platformCode;
	}

	public void setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
	}
	
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	public String getRootCerAddr() {
		return rootCerAddr;
	}

	public void setRootCerAddr(String rootCerAddr) {
		this.rootCerAddr = rootCerAddr;
	}
	
	public String getRootCerPath() {
		return rootCerPath;
	}

	public void setRootCerPath(String rootCerPath) {
		this.rootCerPath = rootCerPath;
	}
	
	public String getLoginOccasion() {
		return loginOccasion;
	}

	public void setLoginOccasion(String loginOccasion) {
		this.loginOccasion = loginOccasion;
	}
	
	public String getUpgAddr4IPTV() {
		return upgAddr4IPTV;
	}

	public void setUpgAddr4IPTV(String upgAddr4IPTV) {
		this.upgAddr4IPTV = upgAddr4IPTV;
	}
	
	public String getUpgAddr4OTT() {
		return upgAddr4OTT;
	}

	public void setUpgAddr4OTT(String upgAddr4OTT) {
		this.upgAddr4OTT = upgAddr4OTT;
	}
	
	public String getcSessionId() {
		return cSessionId;
	}

	public void setcSessionId(String cSessionId) {
		this.cSessionId = cSessionId;
	}

	/**
	 * Writes the fields in the fixed order the Parcel constructor reads them. Strings use
	 * writeString, nested nodes use writeParcelable with the same flags, ints use writeInt, and
	 * booleans use writeValue so they come back as Boolean.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeParcelable(profile, flags);
		dest.writeString(subnetId);
		dest.writeString(sessionId);
		dest.writeString(profileId);
		dest.writeString(userToken);
		dest.writeString(epgUrl);
		dest.writeString(epgHttpsUrl);
		dest.writeValue(firstLogin);
		dest.writeValue(needSignEula);
		dest.writeString(encryptToken);
		dest.writeString(encryptionType);
		dest.writeString(passWord);
		dest.writeString(deviceId);
		dest.writeParcelable(customConfig, flags);
		dest.writeParcelable(tintCustomers, flags);
		dest.writeString(csmip);
		dest.writeInt(csmport);
		dest.writeParcelable(parameters, flags);
		dest.writeValue(loginSuccess);
		dest.writeString(ntpDomain);
		dest.writeString(ntpDomainBackup);
		dest.writeValue(needUpdateProfile);
		dest.writeInt(currentPID);
		dest.writeValue(crashed);
		dest.writeString(isFirstTimeUse);
		// inSession may be null; writeValue records that null, so the reader gets null back.
		dest.writeValue(inSession);
		dest.writeString(platformCode);
		dest.writeString(version);
		dest.writeString(rootCerAddr);
		dest.writeString(rootCerPath);
		dest.writeString(loginOccasion);
		dest.writeString(upgAddr4IPTV);
		dest.writeString(upgAddr4OTT);
		dest.writeString(timezone);
		dest.writeString(loginName);
		dest.writeString(upgradeDomain);
		dest.writeValue(tablet);
		dest.writeValue(domainPath);
		dest.writeString(terminalType);
		dest.writeInt(currencyRate);
		dest.writeString(pwdResetTime);
		dest.writeString(cnonce);
		dest.writeString(currencyAlphCode);
		dest.writeInt(lastChannelNo);
		dest.writeValue(autoRenewEnable);
		dest.writeString(deviceIdJson);
		dest.writeString(processAbilityServiceStatus);
		dest.writeString(processAbilityContractType);
		dest.writeString(isGuestUser);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special content flags are reported.
		return 0;
	}

	/**
	 * Android looks up this public static field by name when unparcelling a Session;
	 * createFromParcel delegates to the Parcel constructor.
	 */
	public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {

		@Override
		public Session[] newArray(int size) {
			return new Session[size];
		}

		@Override
		public Session createFromParcel(Parcel source) {
			return new Session(source);
		}
	};

	public Ca getCa() {
		return ca;
	}

	public void setCa(Ca ca) {
		this.ca = ca;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	
	public String getProcessAbilityServiceStatus() {
		return processAbilityServiceStatus;
	}

	public void setProcessAbilityServiceStatus(String processAbilityServiceStatus) {
		this.processAbilityServiceStatus = processAbilityServiceStatus;
	}

	public String getProcessAbilityContractType() {
		return processAbilityContractType;
	}

	public void setProcessAbilityContractType(String processAbilityContractType) {
		this.processAbilityContractType = processAbilityContractType;
	}
	
	public List<NamedParameter> getAntiTamperURI() {
		return antiTamperURI;
	}

	public void setAntiTamperURI(List<NamedParameter> antiTamperURI) {
		this.antiTamperURI = antiTamperURI;
	}	
}
