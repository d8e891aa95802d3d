/*
 * Maps the reply to an authentication request, the AuthenticateResp XML element, onto fields
 * through Simple XML, and lets it travel between Android components as a Parcelable. Every element
 * is optional, so anything the server omits keeps its Java default: null for strings, lists and
 * nodes, 0 for numbers, false for booleans. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order after the parent's own data, so a new field has to be inserted
 * at matching positions in both. getResponseCode turns the inherited return code into an
 * AuthenticationResponseCode.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Ca;
import com.huawei.ott.model.mem.node.NamedParameter;
import com.huawei.ott.model.mem.node.Parameters;
import com.huawei.ott.model.mem.node.UserIdentity;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * strict = false lets Simple XML skip elements in the reply that have no matching field here,
 * instead of failing the parse.
 */
@Root(name = "AuthenticateResp", strict = false)
public class AuthenticateResponse extends BaseActionResponse implements Parcelable {
    
    /**
     * The name attribute sets the XML element name, which differs in case from the field name, so
     * renaming the field alone does not change what is parsed.
     */
    @Element(name = "upgradedomain" , required = false)
    private String upgradeDomain;
    
    @Element(name = "mgmtdomain" , required = false)
    private String managementDomain;
    
    @Element(name = "ntpdomain", required = false )
    private String ntpDomain;
    
    /**
     * Backup NTP element kept apart from ntpDomain; its getter and setter keep the lower-case
     * field name.
     */
    @Element(name = "ntpdomainbackup", required = false )
    private String ntpdomainbackup;
    
    @Element(name = "areaid", required = false )
    private String areaId;
    
    @Element(name = "templatename", required = false )
    private String templateName;
    
    @Element(name = "usergroup", required = false )
    private String userGroup;
    
    @Element(name = "epgurl", required = false )
    private String epgUrl;
    
    /**
     * An int element that stays 0 when absent, so a sent 0 cannot be told apart from a missing
     * value.
     */
    @Element(name = "transportprotocol", required = false )
    private int transportProtocol;
    
    /**
     * Nested node parsed by Simple XML from the ca element; null when the element is absent.
     */
    @Element(name = "ca", required = false )
    private Ca ca;
    
    @Element(name = "sessionid", required = false )
    private String sessionId;
    
    @Element(name = "currenttime", required = false )
    private String currentTime;
    
    @Element(name = "parameters", required = false )
    private Parameters parameters;
    
    /**
     * Parsed from a users wrapper element whose children become UserIdentity entries; null rather
     * than empty when the wrapper is missing.
     */
    @ElementList(name = "users", required = false )
    private List<UserIdentity> users;
    
    @Element(name = "isTriplePlay", required = false )
    private String isTriplePlay;
    
    /**
     * Primitive boolean, false when absent; it is parcelled through writeValue and readValue as a
     * boxed Boolean rather than as an int.
     */
    @Element(name = "STBRCUsubscribed", required = false )
    private boolean stbRCUsubscribed;
    
    @Element(name = "bandwidth", required = false )
    private int bandwidth;
    
    /**
     * Primitive boolean, false when the element is missing; read back by isUserFirstLogin and set
     * by setFirstLogin.
     */
    @Element(name = "isFirstLogin", required = false )
    private boolean isFirstLogin;
    
    @Element(name = "dsmdomain", required = false )
    private String dsmDomain;
    
    @Element(name = "timezone", required = false )
    private String timezone;
    
    @Element(name = "dstTime", required = false )
    private String dstTime;
    
    @Element(name = "subnetId", required = false )
    private String subnetId;
    
    /**
     * Int, 0 when absent; waitUnlockTime and remainLockedNum are parcelled right after it in the
     * same order on both sides.
     */
    @Element(name = "lockedNum", required = false )
    private int lockedNum;
    
    /**
     * Kept as a long, unlike lockedNum, and parcelled with writeLong and readLong to match.
     */
    @Element(name = "waitUnLockTime", required = false )
    private long waitUnlockTime;
    
    /**
     * Kept as a String even though lockedNum is an int, so the text is passed on without
     * conversion.
     */
    @Element(name = "remainLockedNum", required = false )
    private String remainLockedNum;
    
    @Element(name = "userID", required = false )
    private String userId;
    
    @Element(name = "loginOccasion", required = false )
    private String loginOccasion;
    
    @Element(name = "paymentType", required = false )
    private String paymentType;
    
    @Element(name = "deviceId", required = false )
    private String deviceId;
    
    @Element(name = "profileId", required = false )
    private String profileId;
    
    /**
     * An int rather than a boolean; getNeedSignEula and isNeedSignEula both return the raw number.
     */
    @Element(name = "needSignEULA", required = false )
    private int needSignEula;
    
    @Element(name = "packageid", required = false )
    private String packageid;
    
    @Element(name = "loginName", required = false )
    private String loginName;
    
    @Element(name = "pwdResetTime", required = false )
    private String pwdResetTime;
    
    @Element(name = "location", required = false )
    private String location;
    
    @Element(name = "deviceName", required = false )
    private String deviceName;
    
    /**
     * Carried through the Parcel near the end, just before antiTamperURI.
     */
    @Element(name = "csrfToken", required = false )
    private String csrfToken;
    
    /**
     * Parsed from an antiTamperURI wrapper whose children become NamedParameter entries; it is the
     * last item written to and read from the Parcel.
     */
    @ElementList(name = "antiTamperURI", required = false)
    private List<NamedParameter> antiTamperURI;
    
    /**
     * Gets the token used to prevent cross-site request forgery.
     * @return token used to prevent cross-site request forgery
     */
    public String getCsrfToken() {
        return csrfToken;
    }
    /**
     * Sets the token used to prevent cross-site request forgery.
     *
     * @param csrfToken token used to prevent cross-site request forgery
     */
    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }
    /**
     * User location
     * @return user location info
     */
    public String getLocation() {
        return location;
    }
    /**
     * Sets user location
     * @param location user's location.
     */
    public void setLocation(String location) {
        this.location = location;
    }
    /**
     * @return the user's last password reset time. 
     */
    public String getPwdResetTime() {
        return pwdResetTime;
    }
    /**
     * Sets the last password reset time.
     *
     * @param pwdResetTime the user's last password reset time.
     */
    public void setPwdResetTime(String pwdResetTime) {
        this.pwdResetTime = pwdResetTime;
    }
    /**
     * Gets the user's login name.
     *
     * @return the user's login name
     */
    public String getLoginName() {
        return loginName;
    }
    /**
     * Sets the user's login name.
     *
     * @param loginName the user's login name
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
    /**
     * @return if user used triple play
     */
    public String getIsTriplePlay() {
        return isTriplePlay;
    }
    /**
     * Sets if user used triple play
     */
    public void setIsTriplePlay(String isTriplePlay) {
        this.isTriplePlay = isTriplePlay;
    }
    /**
     * @return if has subscribed STBRCU(remote control unit) service.
     */
    public boolean isStbRCUsubscribed() {
        return stbRCUsubscribed;
    }
    
    /**
     * Sets the status of STBRCU subscription.
     * @param stbRCUsubscribed STBRCU(remote control unit) service.
     */
    public void setStbRCUsubscribed(boolean stbRCUsubscribed) {
        this.stbRCUsubscribed = stbRCUsubscribed;
    }
    /**
     * @return need sign EULA
     */
    public int getNeedSignEula() {
        return needSignEula;
    }
    
    public void setNeedSignEula(int needSignEula) {
        this.needSignEula = needSignEula;
    }   

    public void setUpgradeDomain(String upgradeDomain) {
        this.upgradeDomain = upgradeDomain;
    }

    public void setManagementDomain(String managementDomain) {
        this.managementDomain = managementDomain;
    }

    public void setNtpDomain(String ntpDomain) {
        this.ntpDomain = ntpDomain;
    }

    public void setNtpdomainbackup(String ntpdomainbackup) {
        this.ntpdomainbackup = ntpdomainbackup;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }

    public void setEpgUrl(String epgUrl) {
        this.epgUrl = epgUrl;
    }

    public void setTransportProtocol(int transportProtocol) {
        this.transportProtocol = transportProtocol;
    }

    public void setCa(Ca ca) {
        this.ca = ca;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void setUsers(List<UserIdentity> users) {
        this.users = users;
    }

    public void setBandwidth(int bandwidth) {
        this.bandwidth = bandwidth;
    }

    /**
     * Sets the field read by isUserFirstLogin.
     */
    public void setFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setDsmDomain(String dsmDomain) {
        this.dsmDomain = dsmDomain;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setDstTime(String dstTime) {
        this.dstTime = dstTime;
    }

    public void setSubnetId(String subnetId) {
        this.subnetId = subnetId;
    }

    public void setLockedNum(int lockedNum) {
        this.lockedNum = lockedNum;
    }

    public void setWaitUnlockTime(long waitUnlockTime) {
        this.waitUnlockTime = waitUnlockTime;
    }

    public void setRemainLockedNum(String remainLockedNum) {
        this.remainLockedNum = remainLockedNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginOccasion(String loginOccasion) {
        this.loginOccasion = loginOccasion;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getUpgradeDomain() {
        return upgradeDomain;
    }

    public String getManagementDomain() {
        return managementDomain;
    }

    public String getNtpDomain() {
        return ntpDomain;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getEpgUrl() {
        return epgUrl;
    }

    public int getTransportProtocol() {
        return transportProtocol;
    }

    public Ca getCa() {
        return ca;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public List<UserIdentity> getUsers() {
        return users;
    }

    /**
     * Returns the same isTriplePlay field as getIsTriplePlay; both names read one value.
     */
    public String getTriplePlay() {
        return isTriplePlay;
    }

    /**
     * @return if you have subscribed to STBRCU service
     */
    public boolean isSTBRCUsubscribed() {
        // Reads the same field as isStbRCUsubscribed.
        return stbRCUsubscribed;
    }

    public int getBandwidth() {
        return bandwidth;
    }

    /**
     * @return if user is logged in for the first time, returns true if this is
     *         first login, otherwise returns false
     */
    public boolean isUserFirstLogin() {
        return isFirstLogin;
    }

    public String getDsmDomain() {
        return dsmDomain;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getDstTime() {
        return dstTime;
    }

    public String getSubnetId() {
        return subnetId;
    }

    public int getLockedNum() {
        return lockedNum;
    }

    public long getWaitUnlockTime() {
        return waitUnlockTime;
    }

    public String getRemainLockedNum() {
        return remainLockedNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginOccasion() {
        return loginOccasion;
    }

    public String getPaymentType() {
        return paymentType;
    }

    /**
     * Gets the assigned device id.
     *
     * @return the assigned device id
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Gets the current user profile ID.
     * @return the current user profile ID
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * Returns the same int as getNeedSignEula despite the is prefix; the value is a number, not a
     * boolean.
     */
    public int isNeedSignEula() {
        return needSignEula;
    }

    public String getNtpdomainbackup() {
        return ntpdomainbackup;
    }
    /**
     * @return user's package id.
     */
    public String getPackageid() {
        return packageid;
    }
    /**
     * Sets user's package id.
     * @param packageid user's package id.
     */
    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }
    /**
     * Returns response code returned from the server as
     * AuthenticationResponseCode.
     *
     * @return response code returned from the server as AuthenticationResponseCode
     */
    public AuthenticationResponseCode getResponseCode() {
        // Looks up the inherited return code with responseByCode, which scans every constant and
        // falls back to UNKNOWN when none matches; for example a retCode of 33620481 gives
        // AUTHENTICATION_RESPONSE_INCORRECT_PASSWORD, and 0 gives AUTHENTICATION_RESPONSE_SUCCESS.
        // The enum is computed on each call, not stored.
        return AuthenticationResponseCode.responseByCode(getRetCode());
    }
    /**
     * Returns the device name.
     *
     * @return the device name
     */
    public String getDeviceName() {
        return deviceName;
    }
    /**
     * Sets the device name.
     *
     * @param deviceName device name
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
    
    /**
     * Needed for XML deserialization, which builds an empty object before filling its fields.
     */
    public AuthenticateResponse() {
    }

    public AuthenticateResponse(Parcel source) {
        // The parent's fields come first in the Parcel, so super must read them before any field
        // here is read.
        super(source);
    
        this.upgradeDomain = source.readString();
        this.managementDomain = source.readString();
        this.ntpDomain = source.readString();
        this.ntpdomainbackup = source.readString();
        this.areaId = source.readString();
        this.templateName = source.readString();
        this.userGroup = source.readString();
        this.epgUrl = source.readString();
        // Read with readInt because writeToParcel writes it with writeInt; a read of another width
        // would shift every later read.
        this.transportProtocol = source.readInt();
        // Nested node read with its own class loader so the Parcel can find its CREATOR; a ca that
        // was null on write comes back as null.
        this.ca = source.readParcelable(Ca.class.getClassLoader());
        this.sessionId = source.readString();
        this.currentTime = source.readString();
        this.parameters = source.readParcelable(Parameters.class.getClassLoader());
        // readArrayList rebuilds a new ArrayList of UserIdentity items; a null list written by
        // writeList comes back as null.
        this.users = source.readArrayList(UserIdentity.class.getClassLoader());
        this.isTriplePlay = source.readString();
        // readValue returns a boxed Boolean, which is cast and unboxed into the primitive field;
        // this matches writeValue in writeToParcel, which boxes the primitive, so the value is
        // never null here.
        this.stbRCUsubscribed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.bandwidth = source.readInt(); 
        this.isFirstLogin = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.dsmDomain = source.readString();  
        this.timezone = source.readString();
        this.dstTime = source.readString();
        this.subnetId = source.readString();  
        this.lockedNum = source.readInt();
        // A long, paired with writeLong; reading it as an int would desynchronise the rest of the
        // Parcel.
        this.waitUnlockTime = source.readLong();
        this.remainLockedNum = source.readString();
        this.userId = source.readString();
        this.loginOccasion = source.readString();
        this.paymentType = source.readString();
        this.deviceId = source.readString();  
        this.profileId = source.readString();  
        this.needSignEula = source.readInt();           
        this.packageid = source.readString();
        this.loginName = source.readString();
        this.pwdResetTime = source.readString();
        this.location = source.readString();
        this.deviceName = source.readString();
        this.csrfToken = source.readString();
        // Last value read, mirroring the last write in writeToParcel; any new field must go on
        // both sides at the same position.
        this.antiTamperURI = source.readArrayList(NamedParameter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's data first so the Parcel constructor can hand the same prefix to its
        // super constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(upgradeDomain);
        dest.writeString(managementDomain);
        dest.writeString(ntpDomain);
        dest.writeString(ntpdomainbackup);
        dest.writeString(areaId);
        dest.writeString(templateName);
        dest.writeString(userGroup);
        dest.writeString(epgUrl);
        dest.writeInt(transportProtocol);
        // flags are passed on to the nested node's own writeToParcel.
        dest.writeParcelable(ca, flags);
        dest.writeString(sessionId);
        dest.writeString(currentTime);
        dest.writeParcelable(parameters, flags);
        // writeList writes each UserIdentity with a type tag, which readArrayList uses to rebuild
        // the items with the supplied class loader.
        dest.writeList(users);
        dest.writeString(isTriplePlay);
        // Autoboxed to Boolean and written with a type tag, so the constructor must read it with
        // readValue, not readInt.
        dest.writeValue(stbRCUsubscribed);
        dest.writeInt(bandwidth);
        // Boxed like stbRCUsubscribed; the constructor reads it back with readValue at the same
        // position.
        dest.writeValue(isFirstLogin);
        dest.writeString(dsmDomain);
        dest.writeString(timezone);
        dest.writeString(dstTime);
        dest.writeString(subnetId);
        dest.writeInt(lockedNum);
        dest.writeLong(waitUnlockTime);
        dest.writeString(remainLockedNum);
        dest.writeString(userId);
        dest.writeString(loginOccasion);
        dest.writeString(paymentType);
        dest.writeString(deviceId);
        dest.writeString(profileId);
        dest.writeInt(needSignEula);
        dest.writeString(packageid);
        
        // loginName and the fields after it follow packageid in this order on both write and read.
        dest.writeString(loginName);
        dest.writeString(pwdResetTime);
        dest.writeString(location);
        dest.writeString(deviceName);
        dest.writeString(csrfToken);
        // Final write; the constructor's last read must match it.
        dest.writeList(antiTamperURI);
    }

    @Override
    public int describeContents() {
        // 0 because none of the written data holds file descriptors.
        return 0;
    }
    
    /**
     * Android looks up this static CREATOR field to rebuild AuthenticateResponse objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<AuthenticateResponse> CREATOR = new Parcelable.Creator<AuthenticateResponse>() {
        
        @Override
        public AuthenticateResponse[] newArray(int size) {
            // Creates an array of the requested size for Parcel array reads; its slots start null.
            return new AuthenticateResponse[size];
        }
        
        @Override
        public AuthenticateResponse createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads fields in the order writeToParcel
            // wrote them.
            return new AuthenticateResponse(source);
        }
        
    };
    /**
     * List of anti-tamper domains for the authenticated session.
     * @return list of anti-tamper domains 
     */
    public List<NamedParameter> getAntiTamperURI() {
        return antiTamperURI;
    }
    /**
     * Set anti tamper domains list
     *
     * @param antiTamperURI anti tamper domains list
     */
    public void setAntiTamperURI(List<NamedParameter> antiTamperURI) {
        this.antiTamperURI = antiTamperURI;
    }
    

    
}
