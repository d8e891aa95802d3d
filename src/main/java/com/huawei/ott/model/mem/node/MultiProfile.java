/*
 * Holds one profile record bound from a "profile" XML element by Simple XML, and carries it
 * between Android components through Parcel or Java serialization. Nearly every field is a plain
 * string or flag with a getter and setter. The derived members are the birthday helpers, which
 * parse the stored yyyyMMdd string and reformat it as dd/MM/yyyy, and the type checks, which treat
 * profileType 0 as the super (parent) profile and grant it purchase rights whatever its own flag
 * says. The Parcel constructor and writeToParcel must list the fields in the same order with
 * matching read and write calls, or every later field is misread.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict=false makes the binder skip XML elements that have no matching field. required=false on
 * each field leaves the field at its Java default when its element is missing, so a profile
 * without profiletype reads as 0, the super profile.
 */
@Root(name="profile",strict=false)
public class MultiProfile implements Serializable ,Cloneable,Parcelable{
    /**
     * Java serialization version id; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = -578405940353144573L;
    
    @Element(name = "id", required = false)
    private String id;
    
    @Element(name = "name", required = false)
    private String name;
    
    @Element(name = "introduce", required = false)
    private String introduce;
    
    @Element(name = "password", required = false)
    private String password;
    
    @Element(name = "quota", required = false)
    private String quota;
    
    @Element(name = "logourl", required = false)
    private String logoUrl;
    
    @Element(name = "levels", required = false)
    private String levels;
    
    @Element(name = "categoryids", required = false)
    private String categoryIds;
    
    @Element(name = "channelids", required = false)
    private String channelIds;
    
    @Element(name = "vasids", required = false)
    private String vasIds;
    
    /**
     * Absent in the XML, this stays 0, which equals SUPER_PROFILE, so isSuper, isParent and
     * isPurchaseEnable all treat such a profile as the parent.
     */
    @Element(name = "profiletype", required = false)
    private int profileType;
    
    @Element(name = "hidemessage", required = false)
    private String hideMessage;
    
    @Element(name = "template", required = false)
    private String template;
    
    /**
     * Kept as a primitive int but parcelled through writeValue and readValue, which box it as an
     * Integer; a missing lang element leaves 0.
     */
    @Element(name = "lang", required = false)
    private int lang;
    
    @Element(name = "mobilePhone", required = false) 
    private String mobilePhone;
    
    /**
     * Bound to the element spelled reviceSMS; the annotation name, not the field name, is what has
     * to match the incoming XML.
     */
    @Element(name = "reviceSMS", required = false)
    private String reviceSms;
    
    /**
     * Bound to needSubscriberCnfmFlag; a missing element leaves false.
     */
    @Element(name = "needSubscriberCnfmFlag", required = false)
    private boolean needSubscriberConfirmation;
    
    @Element(name = "email", required = false)
    private String email;
    
    /**
     * A string despite the is prefix; its accessors are getDisplayInfoBar and setDisplayInfoBar.
     */
    @Element(name = "isDisplayInfoBar", required = false)
    private String isDisplayInfoBar;
    
    @Element(name = "channellistType", required = false)
    private String channellistType;
    @Element(name = "sendSMSForReminder", required = false)
    private String sendSmsForReminder;
    @Element(name = "reminderInterval", required = false)
    private String reminderInterval;
    @Element(name = "leadTimeForSendReminder", required = false)
    private String leadTimeForSendReminder;
    @Element(name = "deviceid", required = false)
    private String deviceId;
    /**
     * Stored as text; getBirthdayDate only understands the yyyyMMdd form, e.g. 19900215, and falls
     * back to the current date for anything it cannot parse.
     */
    @Element(name = "birthday", required = false)
    private String birthday;
    @Element(name = "nationality", required = false)
    private String nationality;
    @Element(name = "familyRole", required = false)
    private String familyRole;
    @Element(name = "receiveADType", required = false)
    private String receiveAdType;
    @Element(name = "profilePINEnable", required = false)
    private boolean profilePinEnable;
    @Element(name = "multiscreenEnable", required = false)
    private String multiscreenEnable;
    /**
     * Raw purchaseEnable flag; isPurchaseEnable ORs it with isParent, so the stored value only
     * decides the result for non-super profiles.
     */
    @Element(name = "purchaseEnable", required = false)
    private boolean purchaseEnable;
    @Element(name = "loginName", required = false)
    private String loginName;
    /**
     * A string, not a boolean; exposed through getOnline and setOnline.
     */
    @Element(name = "isonline", required = false)
    private String isOnline;
    @Element(name = "subscriberId", required = false) 
    private String subscriberId;
    @Element(name = "location", required = false) 
    private String location;
    @Element(name = "sign", required = false) 
    private String sign;
    @Element(name = "createTime", required = false) 
    private String createTime;
    /**
     * Boxed Integer preset to 1, so a profile whose XML has no gender element still reports 1, and
     * the preset survives parcelling because writeValue sends the boxed value.
     */
    @Element(name = "gender", required = false) 
    private Integer gender = 1; //default 1
    
    
    
    
    public String getLocation() {
        return location;
    }
    public void setLocation(String location) {
        this.location = location;
    }
    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    /**
     * Turns the yyyyMMdd birthday string into a Date: 19900215 yields 15 February 1990 at midnight
     * in the default time zone. A null birthday and an unparseable one both yield the current
     * time, so from the result alone a caller cannot tell a missing birthday from today.
     */
    public Date getBirthdayDate() {
        if (birthday == null) {
            return new Date();
        }
        Date date;
        try {
            // A fresh formatter is built on each call because SimpleDateFormat keeps mutable parse
            // state, and an instance shared between threads could give wrong results.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            date = df.parse(birthday);
        } catch (ParseException e) {
            e.printStackTrace();
            date = new Date();
            
        }
        return date;
    }
    
    
    
    /**
     * Only SUPER_PROFILE takes part in the type checks below, so any profileType other than 0, not
     * just COMMON_PROFILE, counts as common.
     */
    public static final int SUPER_PROFILE = 0; //profile type super
    public static final int COMMON_PROFILE = 1;//profile type common
    
    public boolean isSuper(){
       // Example: profileType 0 gives true, while 1 or 2 gives false.
       return profileType == SUPER_PROFILE; 
    }
    
    public boolean isCommon(){
        // Defined as the negation of isSuper, so an unexpected value such as 2 also reads as
        // common.
        return !isSuper(); 
     }
    
    /**
     * Object.clone already copies every field into the new instance, and the setter calls that
     * follow store the same values again. The copy therefore matches the source field for field
     * and shares its String references, which immutability makes harmless. The class implements
     * Cloneable, so super.clone does not throw.
     */
    public MultiProfile clone() throws CloneNotSupportedException {
        MultiProfile p = (MultiProfile)super.clone();
        p.setId(id);
        p.setName(name);
        p.setEmail(email);
        p.setLevels(levels);
        p.setBirthday(birthday);
        p.setProfileType(profileType);
        return p;
      }
    
    /**
     * Leaves all fields at their defaults, gender 1 and profileType 0 among them, until the XML
     * binder or the setters fill them.
     */
    public MultiProfile() {
        super();
    }

    /**
     * Rebuilds a profile by reading every instance field in exactly the order writeToParcel writes
     * them. Strings use readString and profileType uses readInt, while lang, the three booleans
     * and gender use readValue, so each read must stay paired with the matching write at the same
     * position.
     */
    public MultiProfile(Parcel source) {
        super();
        this.id = source.readString();
        this.name = source.readString();
        this.introduce = source.readString();
        this.password = source.readString();
        this.quota = source.readString();
        this.logoUrl = source.readString();
        this.levels = source.readString();
        this.categoryIds = source.readString();
        this.channelIds = source.readString();
        this.vasIds = source.readString();
        this.profileType = source.readInt();
        this.hideMessage = source.readString();
        this.template = source.readString();
        // readValue returns the Integer that writeValue boxed; the cast and auto-unboxing turn it
        // back into the primitive int.
        this.lang = (Integer) source.readValue(Integer.class.getClassLoader());
        this.mobilePhone = source.readString();
        this.reviceSms = source.readString();
        // The same boxing round trip is used for this flag and for profilePinEnable and
        // purchaseEnable below.
        this.needSubscriberConfirmation = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.email = source.readString();
        this.isDisplayInfoBar = source.readString();
        this.channellistType = source.readString();
        this.sendSmsForReminder = source.readString();
        this.reminderInterval = source.readString();
        this.leadTimeForSendReminder = source.readString();
        this.deviceId = source.readString();
        this.birthday = source.readString();
        this.nationality = source.readString();
        this.familyRole = source.readString();
        this.receiveAdType = source.readString();
        this.profilePinEnable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.multiscreenEnable = source.readString();
        this.purchaseEnable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.loginName = source.readString();
        this.isOnline = source.readString();
        this.subscriberId = source.readString();
        this.location = source.readString();
        this.sign = source.readString();
        this.createTime = source.readString();
        // gender stays an Integer, so the boxed value comes back unchanged, the default 1
        // included.
        this.gender = (Integer) source.readValue(Integer.class.getClassLoader());
    }
   

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the introduce
     */
    public String getIntroduce() {
        return introduce;
    }

    /**
     * @param introduce the introduce to set
     */
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the quota
     */
    public String getQuota() {
        return quota;
    }

    /**
     * @param quota the quota to set
     */
    public void setQuota(String quota) {
        this.quota = quota;
    }

    /**
     * @return the logoUrl
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * @param logoUrl the logoUrl to set
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * @return the levels
     */
    public String getLevels() {
        return levels;
    }

    /**
     * @param levels the levels to set
     */
    public void setLevels(String levels) {
        this.levels = levels;
    }

    /**
     * @return the categoryIds
     */
    public String getCategoryIds() {
        return categoryIds;
    }

    /**
     * @param categoryIds the categoryIds to set
     */
    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    /**
     * @return the channelIds
     */
    public String getChannelIds() {
        return channelIds;
    }

    /**
     * @param channelIds the channelIds to set
     */
    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    /**
     * @return the vasIds
     */
    public String getVasIds() {
        return vasIds;
    }

    /**
     * @param vasIds the vasIds to set
     */
    public void setVasIds(String vasIds) {
        this.vasIds = vasIds;
    }

    /**
     * @return the profileType
     */
    public int getProfileType() {
        return profileType;
    }

    /**
     * @param profileType the profileType to set
     */
    public void setProfileType(int profileType) {
        // Changing the type changes the results of isSuper, isCommon and isParent at once, and
        // through isParent also isPurchaseEnable.
        this.profileType = profileType;
    }

    /**
     * @return the hideMessage
     */
    public String getHideMessage() {
        return hideMessage;
    }

    /**
     * @param hideMessage the hideMessage to set
     */
    public void setHideMessage(String hideMessage) {
        this.hideMessage = hideMessage;
    }

    /**
     * @return the template
     */
    public String getTemplate() {
        return template;
    }

    /**
     * @param template the template to set
     */
    public void setTemplate(String template) {
        this.template = template;
    }

    /**
     * @return the lang
     */
    public int getLang() {
        return lang;
    }

    /**
     * @param lang the lang to set
     */
    public void setLang(int lang) {
        this.lang = lang;
    }

    /**
     * @return the mobilePhone
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * @param mobilePhone the mobilePhone to set
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * @return the reviceSms
     */
    public String getReviceSms() {
        return reviceSms;
    }

    /**
     * @param reviceSms the reviceSms to set
     */
    public void setReviceSms(String reviceSms) {
        this.reviceSms = reviceSms;
    }

    /**
     * @return the needSubscriberConfirmation
     */
    public boolean isNeedSubscriberConfirmation() {
        return needSubscriberConfirmation;
    }

    /**
     * @param needSubscriberConfirmation the needSubscriberConfirmation to set
     */
    public void setNeedSubscriberConfirmation(boolean needSubscriberConfirmation) {
        this.needSubscriberConfirmation = needSubscriberConfirmation;
    }

    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return the isDisplayInfoBar
     */
    public String getDisplayInfoBar() {
        return isDisplayInfoBar;
    }

    /**
     * @param displayInfoBar the isDisplayInfoBar to set
     */
    public void setDisplayInfoBar(String displayInfoBar) {
        this.isDisplayInfoBar = displayInfoBar;
    }

    /**
     * @return the channellistType
     */
    public String getChannellistType() {
        return channellistType;
    }

    /**
     * @param channellistType the channellistType to set
     */
    public void setChannellistType(String channellistType) {
        this.channellistType = channellistType;
    }

    /**
     * @return the sendSmsForReminder
     */
    public String getSendSmsForReminder() {
        return sendSmsForReminder;
    }

    /**
     * @param sendSmsForReminder the sendSmsForReminder to set
     */
    public void setSendSmsForReminder(String sendSmsForReminder) {
        this.sendSmsForReminder = sendSmsForReminder;
    }

    /**
     * @return the reminderInterval
     */
    public String getReminderInterval() {
        return reminderInterval;
    }

    /**
     * @param reminderInterval the reminderInterval to set
     */
    public void setReminderInterval(String reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    /**
     * @return the leadTimeForSendReminder
     */
    public String getLeadTimeForSendReminder() {
        return leadTimeForSendReminder;
    }

    /**
     * @param leadTimeForSendReminder the leadTimeForSendReminder to set
     */
    public void setLeadTimeForSendReminder(String leadTimeForSendReminder) {
        this.leadTimeForSendReminder = leadTimeForSendReminder;
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * @param deviceId the deviceId to set
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the birthday
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * @param birthday the birthday to set
     */
    public void setBirthday(String birthday) {
        // Expected in yyyyMMdd form, which is what getBirthdayDate and getFormattedBirthday parse.
        this.birthday = birthday;
    }

    /**
     * @return the nationality
     */
    public String getNationality() {
        return nationality;
    }

    /**
     * @param nationality the nationality to set
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * @return the familyRole
     */
    public String getFamilyRole() {
        return familyRole;
    }

    /**
     * @param familyRole the familyRole to set
     */
    public void setFamilyRole(String familyRole) {
        this.familyRole = familyRole;
    }

    /**
     * @return the receiveAdType
     */
    public String getReceiveAdType() {
        return receiveAdType;
    }

    /**
     * @param receiveAdType the receiveAdType to set
     */
    public void setReceiveAdType(String receiveAdType) {
        this.receiveAdType = receiveAdType;
    }

    /**
     * @return the profilePinEnable
     */
    public boolean isProfilePinEnable() {
        return profilePinEnable;
    }

    /**
     * @param profilePinEnable the profilePinEnable to set
     */
    public void setProfilePinEnable(boolean profilePinEnable) {
        this.profilePinEnable = profilePinEnable;
    }

    /**
     * @return the multiscreenEnable
     */
    public String getMultiscreenEnable() {
        return multiscreenEnable;
    }

    /**
     * @param multiscreenEnable the multiscreenEnable to set
     */
    public void setMultiscreenEnable(String multiscreenEnable) {
        this.multiscreenEnable = multiscreenEnable;
    }

    /**
     * @return the purchaseEnable
     */
    public boolean isPurchaseEnable() {
        // Example: a super profile (profileType 0) with purchaseEnable false still returns true,
        // while a profile with profileType 1 returns whatever purchaseEnable holds.
        return isParent() || purchaseEnable;//如果是父profile默认拥有购买权限
    }

    /**
     * @param purchaseEnable the purchaseEnable to set
     */
    public void setPurchaseEnable(boolean purchaseEnable) {
        // Stores the raw flag only; setting false on a super profile does not change what
        // isPurchaseEnable returns.
        this.purchaseEnable = purchaseEnable;
    }
    /**
     * @return the loginName
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * @param loginName the loginName to set
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * @return the isOnline
     */
    public String getOnline() {
        return isOnline;
    }
    /**
     * @param isOnline the isOnline to set
     */
    public void setOnline(String isOnline) {
        this.isOnline = isOnline;
    }
    
    /**
     * get subscriber ID
     * <p>. 
     * @return  用户ID
     */
    public String getSubscriberId() {
        return subscriberId;
    }

    /**
     * set subscriber ID
     * <p>. 
     * @param  subscriberId 用户ID
     */
    public void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
    }


    /**
     * Reformats through getBirthdayDate, so 19900215 becomes 15/02/1990, while a null or
     * unparseable birthday yields today's date in dd/MM/yyyy form.
     */
    public String getFormattedBirthday() {    
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String date = df.format(getBirthdayDate());
        return date;
    }

    /**
     * true if this profile is parent profile
     */
    public boolean isParent() {    
        // Same test as isSuper: true only when profileType equals SUPER_PROFILE (0).
        return profileType == SUPER_PROFILE;
    }
    
    
    /**
     * @return the gender
     */
    public int getGender() {
        // Auto-unboxes the Integer field, returning 1 when nothing has set it.
        return gender;
    }

    /**
     * @param gender the gender to set
     */
    public void setGender(int gender) {
        this.gender = gender;
    }
    
    
    
    
    
    // for Parcelable interface implements 
    public static final Parcelable.Creator<MultiProfile> CREATOR = new Parcelable.Creator<MultiProfile>() {
        // The enclosing field must be public, static and named exactly CREATOR, because Android
        // looks it up by that name to rebuild MultiProfile objects; newArray supports typed arrays
        // of them.
        @Override
        public MultiProfile[] newArray(int size) {
            return new MultiProfile[size];
        }
        
        @Override
        public MultiProfile createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the fields in the order
            // writeToParcel wrote them.
            return new MultiProfile(source);
        }
    };
    
    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    
    /**
     * Writes every instance field in the fixed order the Parcel constructor reads them, and flags
     * is not used. Adding a field means adding a write here and a read at the same position in
     * that constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.introduce);
        dest.writeString(this.password);
        dest.writeString(this.quota);
        dest.writeString(this.logoUrl);
        dest.writeString(this.levels);
        dest.writeString(this.categoryIds);
        dest.writeString(this.channelIds);
        dest.writeString(this.vasIds);
        dest.writeInt(this.profileType);
        dest.writeString(this.hideMessage);
        dest.writeString(this.template);
        // writeValue boxes lang and adds a type tag, so it must be read back with readValue, not
        // readInt.
        dest.writeValue(this.lang);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.reviceSms);
        dest.writeValue(this.needSubscriberConfirmation);
        dest.writeString(this.email);
        dest.writeString(this.isDisplayInfoBar);
        dest.writeString(this.channellistType);
        dest.writeString(this.sendSmsForReminder);
        dest.writeString(this.reminderInterval);
        dest.writeString(this.leadTimeForSendReminder);
        dest.writeString(this.deviceId);
        dest.writeString(this.birthday);
        dest.writeString(this.nationality);
        dest.writeString(this.familyRole);
        dest.writeString(this.receiveAdType);
        dest.writeValue(this.profilePinEnable);
        dest.writeString(this.multiscreenEnable);
        dest.writeValue(this.purchaseEnable);
        dest.writeString(this.loginName);
        dest.writeString(this.isOnline);
        dest.writeString(this.subscriberId);
        dest.writeString(this.location);
        dest.writeString(this.sign);
        dest.writeString(this.createTime);
        // gender goes last through writeValue, so its boxed Integer, default 1 included, is
        // restored as is.
        dest.writeValue(this.gender);
    }
}
