/*
 * Carries the changes for one profile as a request whose fields Simple XML maps to child elements
 * of a ModifyProfileReq root, and which can also be passed between Android components as a
 * Parcelable. Callers fill it through the setters. Every field is a String, Integer or Boolean, so
 * a field left null stands for a value the request does not carry, and only id and name are marked
 * required. The parcel constructor reads back, in the same order, exactly what writeToParcel
 * writes after the base class's own data, and CREATOR lets the platform rebuild instances from
 * that stream.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Modify Profile Request.
 */

@Root(name = "ModifyProfileReq", strict = false)
public class ModifyProfileRequest extends BaseRequest implements Parcelable {

    /**
     * One of only two required elements, so it must be non-null before the request is serialized,
     * because Simple XML refuses to write a required element whose value is null. Because the root
     * is not strict, elements in incoming XML that match no field here are skipped rather than
     * rejected.
     */
    @Element(name = "id", required = true)
    private String modifiedId;

    /**
     * Follows the same rule as the id: a null name stops serialization. setProfileName is its only
     * setter, and it checks for neither null nor empty text.
     */
    @Element(name = "name", required = true)
    private String modifiedName;

    /**
     * Optional, like every field that follows: when the value is null, Simple XML leaves the
     * element out of the document, so unset fields are simply not sent.
     */
    @Element(name = "password", required = false)
    private String modifiedPassword;

    @Element(name = "introduce", required = false)
    private String modifiedIntroduce;

    /**
     * Boxed so that an unset value (null) stays distinct from 0, both in the XML, where null is
     * omitted, and across a parcel, where writeValue and readValue carry the null through.
     */
    @Element(name = "quota", required = false)
    private Integer modifiedQuota;

    @Element(name = "logourl", required = false)
    private String modifiedLogourl;

    @Element(name = "levels", required = false)
    private String modifiedLevels;

    @Element(name = "hidemessage", required = false)
    private Integer modifiedHideMessage;

    @Element(name = "template", required = false)
    private String modifiedTemplate;

    @Element(name = "lang", required = false)
    private Integer modifiedLang;

    @Element(name = "mobilePhone", required = false)
    private String modifiedMobilePhone;

    /**
     * Read through isProfileReviceSms, which unboxes it to a primitive boolean, so that getter
     * needs the field to be set first.
     */
    @Element(name = "reviceSMS", required = false)
    private Boolean modifiedReviceSms;

    /**
     * The same unboxing rule applies here, through isProfileNeedSubscriberConfirmation.
     */
    @Element(name = "needSubscriberCnfmFlag", required = false)
    private Boolean modifiedSubscriberConfirm;

    @Element(name = "email", required = false)
    private String modifiedEmail;

    /**
     * Unlike the two flags above, this Boolean is both set and returned boxed, so a null value
     * passes through its accessors unchanged.
     */
    @Element(name = "isDisplayInfoBar", required = false)
    private Boolean modifiedIsDisplayInfoBar;

    @Element(name = "channellistType", required = false)
    private Integer modifiedChannellistType;

    @Element(name = "emailConfig", required = false)
    private String modifiedEmailConfig;

    @Element(name = "receiveADType", required = false)
    private String modifiedReceiveADType;

    @Element(name = "birthday", required = false)
    private String modifiedBirthday;

    @Element(name = "sendSMSForReminder", required = false)
    private Boolean modifiedSendSMSForReminder;

    @Element(name = "reminderInterval", required = false)
    private Integer modifiedReminderInterval;

    @Element(name = "leadTimeForSendReminder", required = false)
    private Integer modifiedLeadTimeForSendReminder;

    @Element(name = "nationality", required = false)
    private String modifiedNationality;

    @Element(name = "familyRole", required = false)
    private String modifiedFamilyRole;

    @Element(name = "profilePINEnable", required = false)
    private Boolean modifiedProfilePINEnable;

    @Element(name = "multiscreenEnable", required = false)
    private Boolean modifiedMultiscreenEnable;

    @Element(name = "purchaseEnable", required = false)
    private Boolean modifiedPurchaseEnable;

    @Element(name = "loginName", required = false)
    private String modifiedLoginName;

    @Element(name = "verifyPwd", required = false)
    private String modifiedVerifyPassword;

    @Element(name = "location", required = false)
    private String modifiedLocation;

    @Element(name = "sign", required = false)
    private String modifiedSign;

    /**
     * Exposed boxed through isFilterLevel, so callers of that getter must handle null themselves.
     */
    @Element(name = "isFilterLevel", required = false)
    private Boolean modifiedIsFilterLevel;

    public String getLocation() {
        return modifiedLocation;
    }

    public void setLocation(String modifiedLocation) {
        this.modifiedLocation = modifiedLocation;
    }

    public String geSign() {
        return modifiedSign;
    }

    public void setSign(String modifiedSign) {
        this.modifiedSign = modifiedSign;
    }

    public Boolean isFilterLevel() {
        return modifiedIsFilterLevel;
    }

    public void setIsFilterLevel(Boolean modifiedIsFilterLevel) {
        this.modifiedIsFilterLevel = modifiedIsFilterLevel;
    }

    public String getProfileId() {
        return modifiedId;
    }

    /**
     * Fills the required id element. Nothing is validated here, so a null argument only surfaces
     * when the request is serialized.
     */
    public void setProfileId(String mId) {
        this.modifiedId = mId;
    }

    public String getProfileName() {
        return modifiedName;
    }

    public void setProfileName(String mName) {
        this.modifiedName = mName;
    }

    public String getProfileIntroduce() {
        return modifiedIntroduce;
    }

    public void setProfileIntroduce(String mIntroduce) {
        this.modifiedIntroduce = mIntroduce;
    }

    public String getProfilePassword() {
        return modifiedPassword;
    }

    public void setProfilePassword(String mPassword) {
        this.modifiedPassword = mPassword;
    }

    public Integer getProfileQuota() {
        return modifiedQuota;
    }

    public void setProfileQuota(Integer mQuota) {
        this.modifiedQuota = mQuota;
    }

    public String getProfileLogourl() {
        return modifiedLogourl;
    }

    public void setProfileLogourl(String mLogourl) {
        this.modifiedLogourl = mLogourl;
    }

    public String getProfileLevels() {
        return modifiedLevels;
    }

    public void setProfileLevels(String mLevels) {
        this.modifiedLevels = mLevels;
    }

    public Integer getProfileHideMessage() {
        return modifiedHideMessage;
    }

    public void setProfileHideMessage(Integer mHideMessage) {
        this.modifiedHideMessage = mHideMessage;
    }

    public String getProfileTemplate() {
        return modifiedTemplate;
    }

    public void setProfileTemplate(String mTemplate) {
        this.modifiedTemplate = mTemplate;
    }

    public Integer getProfileLang() {
        return modifiedLang;
    }

    public void setProfileLang(Integer mLang) {
        this.modifiedLang = mLang;
    }

    public String getProfileMobilePhone() {
        return modifiedMobilePhone;
    }

    public void setProfileMobilePhone(String mMobilePhone) {
        this.modifiedMobilePhone = mMobilePhone;
    }

    /**
     * Auto-unboxing the Boolean field throws NullPointerException while it is still null, as on a
     * new instance or on one rebuilt from a parcel that carried null for this flag.
     */
    public boolean isProfileReviceSms() {
        return modifiedReviceSms;
    }

    /**
     * The primitive parameter is boxed on assignment, so after any call the field is non-null and
     * the reviceSMS element is always written.
     */
    public void setProfileReviceSms(boolean modifiedReviceSms) {
        this.modifiedReviceSms = modifiedReviceSms;
    }

    /**
     * Follows the same unboxing rule as isProfileReviceSms: call it only once the flag has a
     * value.
     */
    public boolean isProfileNeedSubscriberConfirmation() {
        return modifiedSubscriberConfirm;
    }

    /**
     * Accepts only a primitive, so this setter cannot clear the flag back to null. Once it has
     * been called, needSubscriberCnfmFlag is always part of the XML.
     */
    public void setProfileNeedSubscriberConfirmation(boolean needSubscriberConfirmation) {
        this.modifiedSubscriberConfirm = needSubscriberConfirmation;
    }

    public String getProfileEmail() {
        return modifiedEmail;
    }

    public void setProfileEmail(String mEmail) {
        this.modifiedEmail = mEmail;
    }

    public Boolean isProfileDisplayInfoBar() {
        return modifiedIsDisplayInfoBar;
    }

    public void setProfileDisplayInfoBar(Boolean modifiedIsDisplayInfoBar) {
        this.modifiedIsDisplayInfoBar = modifiedIsDisplayInfoBar;
    }

    public Integer getProfileChannellistType() {
        return modifiedChannellistType;
    }

    public void setProfileChannellistType(Integer modifiedChannellistType) {
        this.modifiedChannellistType = modifiedChannellistType;
    }

    public String getProfileEmailConfig() {
        return modifiedEmailConfig;
    }

    public void setProfileEmailConfig(String emailConfig) {
        this.modifiedEmailConfig = emailConfig;
    }

    public String getProfileReceiveADType() {
        return modifiedReceiveADType;
    }

    public void setProfileReceiveADType(String receiveADType) {
        this.modifiedReceiveADType = receiveADType;
    }

    public String getProfileBirthday() {
        return modifiedBirthday;
    }

    public void setProfileBirthday(String modifiedBirthday) {
        this.modifiedBirthday = modifiedBirthday;
    }

    public Boolean isProfileSendSMSForReminder() {
        return modifiedSendSMSForReminder;
    }

    public void setProfileSendSMSForReminder(Boolean modifiedSendSMSForReminder) {
        this.modifiedSendSMSForReminder = modifiedSendSMSForReminder;
    }

    public Integer getProfileReminderInterval() {
        return modifiedReminderInterval;
    }

    public void setProfileReminderInterval(Integer mReminderInterval) {
        this.modifiedReminderInterval = mReminderInterval;
    }

    public Integer getProfileLeadTimeForSendReminder() {
        return modifiedLeadTimeForSendReminder;
    }

    public void setProfileLeadTimeForSendReminder(Integer modifiedLeadTimeForSendReminder) {
        this.modifiedLeadTimeForSendReminder = modifiedLeadTimeForSendReminder;
    }

    public String getProfileNationality() {
        return modifiedNationality;
    }

    public void setProfileNationality(String mNationality) {
        this.modifiedNationality = mNationality;
    }

    public String getProfileFamilyRole() {
        return modifiedFamilyRole;
    }

    public void setProfileFamilyRole(String familyRole) {
        this.modifiedFamilyRole = familyRole;
    }

    public Boolean isProfileProfilePINEnable() {
        return modifiedProfilePINEnable;
    }

    public void setProfileProfilePINEnable(Boolean modifiedProfilePINEnable) {
        this.modifiedProfilePINEnable = modifiedProfilePINEnable;
    }

    public Boolean isProfileMultiscreenEnable() {
        return modifiedMultiscreenEnable;
    }

    public void setProfileMultiscreenEnable(Boolean modifiedMultiscreenEnable) {
        this.modifiedMultiscreenEnable = modifiedMultiscreenEnable;
    }

    public Boolean isProfilePurchaseEnable() {
        return modifiedPurchaseEnable;
    }

    public void setProfilePurchaseEnable(Boolean modifiedPurchaseEnable) {
        this.modifiedPurchaseEnable = modifiedPurchaseEnable;
    }

    public String getProfileLoginName() {
        return modifiedLoginName;
    }

    public void setProfileLoginName(String loginName) {
        this.modifiedLoginName = loginName;
    }

    public String getProfileVerifyPassword() {
        return modifiedVerifyPassword;
    }

    public void setProfileVerifyPassword(String verifyPassword) {
        this.modifiedVerifyPassword = verifyPassword;
    }

    /**
     * Declared after the accessors but serialized like any other optional element. Both parcel
     * methods handle it last.
     */
    @Element(name = "gender", required = false)
    private Integer modifiedgender;

    /**
     * Unboxes the Integer field, so it throws NullPointerException until setGender has run or a
     * non-null gender has been read in.
     */
    public int getGender() {
        return modifiedgender;
    }

    /**
     * As with the primitive flag setters, this method offers no way to reset gender to null.
     */
    public void setGender(int gender) {
        this.modifiedgender = gender;
    }

    /**
     * Leaves every field null, so at least setProfileId and setProfileName must be called before
     * the request can be serialized.
     */
    public ModifyProfileRequest() {
        super();
    }

    /**
     * Rebuilds a request from a parcel produced by writeToParcel. The base class reads its own
     * data first, then every field is read in exactly the order it was written. Moving, adding or
     * removing one read without the matching write shifts every later value into the wrong field.
     * Strings use readString and the boxed numbers and flags use readValue, so nulls survive the
     * round trip.
     */
    public ModifyProfileRequest(Parcel in) {
        super(in);
        this.modifiedId = in.readString();
        this.modifiedName = in.readString();
        this.modifiedPassword = in.readString();
        this.modifiedIntroduce = in.readString();
        // readValue returns the Integer written by writeValue, or null. The cast relies on the
        // writer having put an Integer at this position.
        this.modifiedQuota = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modifiedLogourl = in.readString();
        this.modifiedLevels = in.readString();
        this.modifiedHideMessage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modifiedTemplate = in.readString();
        this.modifiedLang = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modifiedMobilePhone = in.readString();
        // Boolean flags come back the same way, as a Boolean object or null, never coerced to
        // false.
        this.modifiedReviceSms = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.modifiedSubscriberConfirm = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.modifiedEmail = in.readString();
        this.modifiedIsDisplayInfoBar = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.modifiedChannellistType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modifiedEmailConfig = in.readString();
        this.modifiedReceiveADType = in.readString();
        this.modifiedBirthday = in.readString();
        this.modifiedSendSMSForReminder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.modifiedReminderInterval = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modifiedLeadTimeForSendReminder = (Integer) in.readValue(Integer.class.getClassLoader());
        this.modifiedNationality = in.readString();
        this.modifiedFamilyRole = in.readString();
        this.modifiedProfilePINEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.modifiedMultiscreenEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.modifiedPurchaseEnable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.modifiedLoginName = in.readString();
        this.modifiedVerifyPassword = in.readString();
        this.modifiedLocation = in.readString();
        this.modifiedSign = in.readString();
        this.modifiedIsFilterLevel = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Read last, matching the last write in writeToParcel.
        this.modifiedgender = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base class writes first because the parcel constructor calls super(in) before
        // reading any field here, so its data must lead the stream.
        super.writeToParcel(out, flags);
        out.writeString(modifiedId);
        out.writeString(modifiedName);
        out.writeString(modifiedPassword);
        out.writeString(modifiedIntroduce);
        // writeValue tags the value with its type and also accepts null, which writeInt with a
        // primitive could not do.
        out.writeValue(modifiedQuota);
        out.writeString(modifiedLogourl);
        out.writeString(modifiedLevels);
        out.writeValue(modifiedHideMessage);
        out.writeString(modifiedTemplate);
        out.writeValue(modifiedLang);
        out.writeString(modifiedMobilePhone);
        // Booleans are written the same tagged way. The order of these writes is the contract the
        // parcel constructor reads against.
        out.writeValue(modifiedReviceSms);
        out.writeValue(modifiedSubscriberConfirm);
        out.writeString(modifiedEmail);
        out.writeValue(modifiedIsDisplayInfoBar);
        out.writeValue(modifiedChannellistType);
        out.writeString(modifiedEmailConfig);
        out.writeString(modifiedReceiveADType);
        out.writeString(modifiedBirthday);
        out.writeValue(modifiedSendSMSForReminder);
        out.writeValue(modifiedReminderInterval);
        out.writeValue(modifiedLeadTimeForSendReminder);
        out.writeString(modifiedNationality);
        out.writeString(modifiedFamilyRole);
        out.writeValue(modifiedProfilePINEnable);
        out.writeValue(modifiedMultiscreenEnable);
        out.writeValue(modifiedPurchaseEnable);
        out.writeString(modifiedLoginName);
        out.writeString(modifiedVerifyPassword);
        out.writeString(modifiedLocation);
        out.writeString(modifiedSign);
        out.writeValue(modifiedIsFilterLevel);
        out.writeValue(modifiedgender);
    }

    @Override
    public int describeContents() {
        // Zero reports that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * The platform finds this field by its name when unparcelling. createFromParcel delegates to
     * the parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ModifyProfileRequest> CREATOR = new Parcelable.Creator<ModifyProfileRequest>() {

        @Override
        public ModifyProfileRequest[] newArray(int size) {
            return new ModifyProfileRequest[size];
        }

    @Override
    public ModifyProfileRequest createFromParcel(Parcel source) {
        return new ModifyProfileRequest(source);
    }
};
}
