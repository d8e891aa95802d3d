/*
 * Carries the fields of an AddProfileReq request, serialized by Simple XML with each Java field
 * mapped to the element name in its annotation, and passed between Android components as a
 * Parcelable. Every element is optional, and most fields are String or wrapper types, so unset
 * values stay null and are left out of the XML. Parcel data is the BaseRequest part followed by
 * this class's fields in declaration order, and the Parcel constructor and writeToParcel must keep
 * that same order. Accessors only store and return values, often under names that differ from the
 * element names.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * If this type is ever read from XML, elements with no matching field are skipped rather than
 * raising an error.
 */
@Root(name = "AddProfileReq", strict = false)
public class AddProfileRequest extends BaseRequest implements Parcelable {

	/**
	 * Rebuilds requests through the Parcel constructor, which reads the BaseRequest part before
	 * this class's fields; newArray only allocates.
	 */
	public static final Parcelable.Creator<AddProfileRequest> CREATOR = new Parcelable.Creator<AddProfileRequest>() {

		
		public AddProfileRequest[] newArray(int size) {
			return new AddProfileRequest[size];
		}

		
		public AddProfileRequest createFromParcel(Parcel source) {
			return new AddProfileRequest(source);
		}
	};
	/**
	 * Fields carry an added prefix while the XML uses the annotation's name. The wire format
	 * changes only when an annotation string changes, not when a field or accessor is renamed.
	 */
	@Element(name = "identityid", required = false)
	private String addedIdentityId;
	@Element(name = "name", required = false)
	private String addedName;
	@Element(name = "introduce", required = false)
	private String addedIntroduce;
	@Element(name = "password", required = false)
	private String addedPassword;
	/**
	 * quota is an Integer, so it can be left null and omitted; channelListType and gender follow
	 * the same pattern.
	 */
	@Element(name = "quota", required = false)
	private Integer addedQuota;
	@Element(name = "levels", required = false)
	private String addedLevels;
	@Element(name = "logourl", required = false)
	private String addedLogoUrl;
	@Element(name = "profileid", required = false)
	private String addedProfileId;
	@Element(name = "hidemessage", required = false)
	private String addedHideMessage;
	@Element(name = "template", required = false)
	private String addedTemplate;
	@Element(name = "lang", required = false)
	private String addedLanguage;
	@Element(name = "mobilePhone", required = false)
	private String addedMobilePhone;
	/**
	 * The element name is reviceSMS exactly as written. getReceiveSMS and setReceiveSMS read and
	 * write it, and a null Boolean leaves the element out.
	 */
	@Element(name = "reviceSMS", required = false)
	private Boolean addedReceiveSMS;
	/**
	 * Exposed as getNeedSubscriberConfirmation and setNeedSubscriberConfirmation, but sent as
	 * needSubscriberCnfmFlag.
	 */
	@Element(name = "needSubscriberCnfmFlag", required = false)
	private Boolean addedSubscriberConfirm;
	@Element(name = "email", required = false)
	private String addedEmailAddress;
	@Element(name = "isDisplayInfoBar", required = false)
	private String addedDisplayInfoBar;
	@Element(name = "channellistType", required = false)
	private Integer addedChannelListType;
	@Element(name = "emailConfig", required = false)
	private String addedEmailConfig;
	/**
	 * Reached through getProfileReceiveADType and setProfileReceiveADType; the element name stays
	 * receiveADType.
	 */
	@Element(name = "receiveADType", required = false)
	private String addedReceiveADType;
	@Element(name = "birthday", required = false)
	private String addedBirthday;
	/**
	 * Reached through getProfileSendSMSForReminder and setProfileSendSMSForReminder; the element
	 * name stays sendSMSForReminder.
	 */
	@Element(name = "sendSMSForReminder", required = false)
	private String addedSendSMSForReminder;
	@Element(name = "reminderInterval", required = false)
	private String addedReminderInterval;
	@Element(name = "leadTimeForSendReminder", required = false)
	private String addedLeadTimeForSendReminder;
	@Element(name = "nationality", required = false)
	private String addedNationality;
	@Element(name = "familyRole", required = false)
	private String addedFamilyRole;
	/**
	 * profilePINEnable, multiscreenEnable and purchaseEnable are Boolean wrappers. Until set, each
	 * stays out of the XML and round-trips through the parcel as null.
	 */
	@Element(name = "profilePINEnable", required = false)
	private Boolean addedProfilePINEnable;
	@Element(name = "multiscreenEnable", required = false)
	private Boolean addedMultiscreenEnable;
	@Element(name = "purchaseEnable", required = false)
	private Boolean addedPurchaseEnable;
	@Element(name = "loginName", required = false)
	private String addedLoginName;
	@Element(name = "notifyViaSMS", required = false)
	private String addedNotifyViaSMS;
	@Element(name = "location", required = false)
	private String addedLocation;
	@Element(name = "sign", required = false)
	private String addedSign;
	/**
	 * A primitive boolean, unlike the other flags, so it is never null. It is written to both the
	 * XML and the parcel even when never set, as false.
	 */
	@Element(name = "isFilterLevel", required = false)
	private boolean addedIsFilterLevel;
	@Element(name = "gender", required = false)
	private Integer addedgender;

	public String getLocation() {
		return addedLocation;
	}

	public void setLocation(String location) {
		addedLocation = location;
	}

	public String getSign() {
		return addedSign;
	}

	public void setSign(String sign) {
		addedSign = sign;
	}

	/**
	 * Returns false when setFilterLevel was never called.
	 */
	public boolean isFilterLevel() {
		return addedIsFilterLevel;
	}

	public void setFilterLevel(boolean isFilterLevel) {
		addedIsFilterLevel = isFilterLevel;
	}

	public String getIdentityId() {
		return addedIdentityId;
	}

	public void setIdentityId(String identityId) {
		addedIdentityId = identityId;
	}

	public String getName() {
		return addedName;
	}

	public void setName(String name) {
		addedName = name;
	}

	public String getIntroduce() {
		return addedIntroduce;
	}

	public void setIntroduce(String introduce) {
		addedIntroduce = introduce;
	}

	public String getPassword() {
		return addedPassword;
	}

	public void setPassword(String password) {
		addedPassword = password;
	}

	public Integer getQuota() {
		return addedQuota;
	}

	public void setQuota(Integer quota) {
		addedQuota = quota;
	}

	public String getLogoUrl() {
		return addedLogoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		addedLogoUrl = logoUrl;
	}

	public String getLevels() {
		return addedLevels;
	}

	public void setLevels(String levels) {
		addedLevels = levels;
	}

	public String getProfileId() {
		return addedProfileId;
	}

	public void setProfileId(String profileId) {
		addedProfileId = profileId;
	}

	public String getHideMessage() {
		return addedHideMessage;
	}

	public void setHideMessage(String hideMessage) {
		addedHideMessage = hideMessage;
	}

	public String getTemplate() {
		return addedTemplate;
	}

	public void setTemplate(String template) {
		addedTemplate = template;
	}

	public String getLanguage() {
		return addedLanguage;
	}

	public void setLanguage(String language) {
		addedLanguage = language;
	}

	public String getMobilePhone() {
		return addedMobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.addedMobilePhone = mobilePhone;
	}

	public Boolean getReceiveSMS() {
		return addedReceiveSMS;
	}

	public void setReceiveSMS(Boolean receiveSMS) {
		this.addedReceiveSMS = receiveSMS;
	}

	public Boolean getNeedSubscriberConfirmation() {
		return addedSubscriberConfirm;
	}

	public void setNeedSubscriberConfirmation(Boolean needSubscriberConfirmation) {
		this.addedSubscriberConfirm = needSubscriberConfirmation;
	}

	public String getEmail() {
		return addedEmailAddress;
	}

	public void setEmail(String email) {
		this.addedEmailAddress = email;
	}

	public String getDisplayInfoBar() {
		return addedDisplayInfoBar;
	}

	public void setDisplayInfoBar(String displayInfoBar) {
		this.addedDisplayInfoBar = displayInfoBar;
	}

	public Integer getChannelListType() {
		return addedChannelListType;
	}

	public void setChannelListType(Integer channelListType) {
		this.addedChannelListType = channelListType;
	}

	public String getEmailConfig() {
		return addedEmailConfig;
	}

	public void setEmailConfig(String emailConfig) {
		this.addedEmailConfig = emailConfig;
	}

	public String getProfileReceiveADType() {
		return addedReceiveADType;
	}

	public void setProfileReceiveADType(String receiveADType) {
		this.addedReceiveADType = receiveADType;
	}

	public String getBirthday() {
		return this.addedBirthday;
	}

	public void setBirthday(String birthday) {
		this.addedBirthday = birthday;
	}

	public String getProfileSendSMSForReminder() {
		return addedSendSMSForReminder;
	}

	public void setProfileSendSMSForReminder(String sendSMSForReminder) {
		this.addedSendSMSForReminder = sendSMSForReminder;
	}

	public String getReminderInterval() {
		return addedReminderInterval;
	}

	public void setReminderInterval(String reminderInterval) {
		this.addedReminderInterval = reminderInterval;
	}

	public String getLeadTimeForSendReminder() {
		return addedLeadTimeForSendReminder;
	}

	public void setLeadTimeForSendReminder(String leadTimeForSendReminder) {
		this.addedLeadTimeForSendReminder = leadTimeForSendReminder;
	}

	public String getNationality() {
		return addedNationality;
	}

	public void setNationality(String nationality) {
		this.addedNationality = nationality;
	}

	public String getFamilyRole() {
		return addedFamilyRole;
	}

	public void setFamilyRole(String familyRole) {
		this.addedFamilyRole = familyRole;
	}

	public Boolean getProfilePINEnable() {
		return addedProfilePINEnable;
	}

	public void setProfilePINEnable(Boolean profilePINEnable) {
		this.addedProfilePINEnable = profilePINEnable;
	}

	public Boolean getMultiscreenEnable() {
		return addedMultiscreenEnable;
	}

	public void setMultiscreenEnable(Boolean multiscreenEnable) {
		this.addedMultiscreenEnable = multiscreenEnable;
	}

	public Boolean getPurchaseEnable() {
		return addedPurchaseEnable;
	}

	public void setPurchaseEnable(Boolean purchaseEnable) {
		this.addedPurchaseEnable = purchaseEnable;
	}

	public String getLoginName() {
		return addedLoginName;
	}

	public void setLoginName(String loginName) {
		this.addedLoginName = loginName;
	}

	public String getNotifyViaSMS() {
		return addedNotifyViaSMS;
	}

	public void setNotifyViaSMS(String notifyViaSMS) {
		this.addedNotifyViaSMS = notifyViaSMS;
	}

	/**
	 * Unboxes addedgender. If gender was never set, the value is null and this throws
	 * NullPointerException, so set it before reading.
	 */
	public int getGender() {
		return addedgender;
	}

	/**
	 * The int is autoboxed into the Integer field, after which gender appears in the XML.
	 */
	public void setGender(int gender) {
		this.addedgender = gender;
	}

	/**
	 * Leaves every field null except addedIsFilterLevel, which starts as false.
	 */
	public AddProfileRequest() {
	}

	/**
	 * Reads the base data through super(source), then each field in writeToParcel's order. Strings
	 * use readString, and Integer and Boolean fields use readValue, which gives back null where
	 * null was written. Values carry no tags, so a new field needs its read and its write inserted
	 * at the same position.
	 */
	public AddProfileRequest(Parcel source) {
		super(source);
		this.addedIdentityId = source.readString();
		this.addedName = source.readString();
		this.addedIntroduce = source.readString();
		this.addedPassword = source.readString();
		// Read with readValue because writeToParcel uses writeValue for quota. Using readInt here
		// would misalign every later read.
		this.addedQuota = (Integer) source.readValue(Integer.class.getClassLoader());
		this.addedLevels = source.readString();
		this.addedLogoUrl = source.readString();
		this.addedProfileId = source.readString();
		this.addedHideMessage = source.readString();
		this.addedTemplate = source.readString();
		this.addedLanguage = source.readString();
		this.addedMobilePhone = source.readString();
		this.addedReceiveSMS = (Boolean) source.readValue(Boolean.class
				.getClassLoader());
		this.addedSubscriberConfirm = (Boolean) source.readValue(Boolean.class
				.getClassLoader());
		this.addedEmailAddress = source.readString();
		this.addedDisplayInfoBar = source.readString();
		this.addedChannelListType = (Integer) source.readValue(Integer.class
				.getClassLoader());
		this.addedEmailConfig = source.readString();
		this.addedReceiveADType = source.readString();
		this.addedBirthday = source.readString();
		this.addedSendSMSForReminder = source.readString();
		this.addedReminderInterval = source.readString();
		this.addedLeadTimeForSendReminder = source.readString();
		this.addedNationality = source.readString();
		this.addedFamilyRole = source.readString();
		this.addedProfilePINEnable = (Boolean) source.readValue(Boolean.class
				.getClassLoader());
		this.addedMultiscreenEnable = (Boolean) source.readValue(Boolean.class
				.getClassLoader());
		this.addedPurchaseEnable = (Boolean) source.readValue(Boolean.class
				.getClassLoader());
		this.addedLoginName = source.readString();
		this.addedNotifyViaSMS = source.readString();
		this.addedLocation = source.readString();
		this.addedSign = source.readString();
		// addedIsFilterLevel is written with writeValue as a boxed Boolean, and this cast and
		// unboxing depend on that pairing. A different write call would misread this value and the
		// gender value after it.
		this.addedIsFilterLevel = (Boolean) source.readValue(Boolean.class
				.getClassLoader());
		this.addedgender = (Integer) source.readValue(Integer.class
				.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Base-class data goes first to match super(source) in the Parcel constructor; flags is
		// only passed on.
		super.writeToParcel(dest, flags);
		dest.writeString(addedIdentityId);
		dest.writeString(addedName);
		dest.writeString(addedIntroduce);
		dest.writeString(addedPassword);
		// writeValue stores a type tag before the value, so null Integer and Boolean fields come
		// back as null; writeInt or writeByte could not encode null.
		dest.writeValue(addedQuota);
		dest.writeString(addedLevels);
		dest.writeString(addedLogoUrl);
		dest.writeString(addedProfileId);
		dest.writeString(addedHideMessage);
		dest.writeString(addedTemplate);
		dest.writeString(addedLanguage);
		dest.writeString(addedMobilePhone);
		dest.writeValue(addedReceiveSMS);
		dest.writeValue(addedSubscriberConfirm);
		dest.writeString(addedEmailAddress);
		dest.writeString(addedDisplayInfoBar);
		dest.writeValue(addedChannelListType);
		dest.writeString(addedEmailConfig);
		dest.writeString(addedReceiveADType);
		dest.writeString(addedBirthday);
		dest.writeString(addedSendSMSForReminder);
		dest.writeString(addedReminderInterval);
		dest.writeString(addedLeadTimeForSendReminder);
		dest.writeString(addedNationality);
		dest.writeString(addedFamilyRole);
		dest.writeValue(addedProfilePINEnable);
		dest.writeValue(addedMultiscreenEnable);
		dest.writeValue(addedPurchaseEnable);
		dest.writeString(addedLoginName);
		dest.writeString(addedNotifyViaSMS);
		dest.writeString(addedLocation);
		dest.writeString(addedSign);
		dest.writeValue(addedIsFilterLevel);
		dest.writeValue(addedgender);

	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel carries only strings and boxed values, no file descriptors.
		return 0;
	}
}
