/*
 * Holds optional configuration values that the Simple XML framework reads from a CustomConfig
 * element, each kept as the raw string found under its annotated element name. Most getters return
 * that text unchanged. Some numeric getters pass it with a per-field second argument to
 * StringUtils.strToIntWithNoExp, getRentExpiredTimeLength parses an int, and two label getters
 * split comma-separated text into objects on every call. As a Parcelable, writeToParcel writes a
 * fixed sequence of strings and the Parcel constructor reads them back in the same order, so both
 * lists must change together.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.utils.StringUtils;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * This class contains other configurations
 *
 */
@Root(name = "CustomConfig", strict = false)
public class CustomConfig implements Serializable, Parcelable
{

	/**
	 * Fixed version identifier for Java serialization. Changing it makes previously serialized
	 * instances fail to deserialize into this class. Adding or removing fields does not by itself
	 * require changing it.
	 */
	private static final long serialVersionUID = 3014555520531570865L;

	/**
	 * The Java field name and the XML element name often differ, as here. Parsing matches only the
	 * annotation's name value, so renaming a field is harmless but editing the name string changes
	 * which element fills it. With required = false, a missing element leaves the field at its
	 * initial value, null for every field except audioChannelInterval.
	 */
	@Element(name = "NetrixURL", required = false)
	private String sneUrl;
	@Element(name = "gameCategoryID", required = false)
	private String gameCategoryID;
	@Element(name = "profileParentControlID", required = false)
	private String profileParentControlID;
	@Element(name = "familyMemberServiceID4SOL", required = false)
	private String familyMemberServiceID4SOL;
	@Element(name = "GoogleAccountID", required = false)
	private String googleAccountID;
	// Release related profile ID
	@Element(name = "NEW_RELEASE_TYPEID", required = false)
	private String newReleaseTypeId;
	@Element(name = "familyMemberServiceID4TINT", required = false)
	private String familyMemberServiceID4TINT;
	@Element(name = "familyPackServiceID4TINT", required = false)
	private String familyPackServiceID4TINT;
	@Element(name = "ChannelCategoryID", required = false)
	private String channelCategoryID;
	/**
	 * Bound to MARKET_CATEGORY. The getter and setter expose it under the name marketCategory, and
	 * the setter's parameter is called marketCategoryId.
	 */
	@Element(name = "MARKET_CATEGORY", required = false)
	private String marketCategory;
	@Element(name = "OnlineOrderEnable", required = false)
	private String onlineOrderEnable;
	@Element(name = "familyPackServiceID4SOL", required = false)
	private String familyPackServiceID4SOL;
	@Element(name = "skippableCategoryID", required = false)
	private String skippableCategoryID;
	@Element(name = "VODCategoryID", required = false)
	private String vodCategoryID;
	/**
	 * Stored as text like every other field. It becomes a number only in getRentExpiredTimeLength,
	 * so a malformed value is accepted here and fails only when that getter runs.
	 */
	@Element(name = "RentExpiredTimeLength", required = false)
	private String rentExpiredTimeLength;
	@Element(name = "playHeartBitInterval", required = false)
	private String playHeartBitInterval;
	@Element(name = "numLimitForPopular", required = false)
	private String numLimitForPopular;
	@Element(name = "channelReportTimeLength", required = false)
	private String channelReportTimeLength;
	/**
	 * Distinct from NPVRRecordInstantAheadTime further down, which is read from a different
	 * element. This one is returned raw by its getter, while the other goes through StringUtils
	 * with 40 as the second argument.
	 */
	@Element(name = "InstantRecAheadTime", required = false)
	private String instantRecAheadTime;

	// Push service related
	@Element(name = "netrixPushServerUrl", required = false)
	private String netrixPushServerUrl;
	@Element(name = "GCMProjectID", required = false)
	private String gcmProjectId;

	/**
	 * The field starts with a lower-case l, and the accessors are named getlCampaignPoster and
	 * setlCampaignPoster. The s and phone variants below use capitalised accessor names instead.
	 */
	@Element(name = "LCampaignPoster", required = false)
	private String lCampaignPoster;
	@Element(name = "SCampaignPoster", required = false)
	private String sCampaignPoster;
	@Element(name = "PHONECampaignPoster", required = false)
	private String phoneCampaignPoster;
	@Element(name = "VODRecCategoryID", required = false)
	private String vodRecCategoryID;
	@Element(name = "ChannelRecCategoryID", required = false)
	private String channelRecCategoryID;
	@Element(name = "domainURL", required = false)
	private String domainURL;
	@Element(name = "VODPosterCategoryID", required = false)
	private String vodPosterCategoryID;

	// global
	@Element(name = "SOCIAL_SHARE_PREFIX_DOMAIN", required = false)
	private String socialSharePrefixDomain;
	@Element(name = "SOCIAL_SHARE_LINK_URL", required = false)
	private String socialShareLinkUrl;

	/**
	 * Kept as text rather than a boolean, so callers comparing it must match whatever string the
	 * XML supplied. A missing element gives null.
	 */
	@Element(name = "search_enable", required = false)
	private String searchEnable;
	@Element(name = "categoryId_search", required = false)
	private String searchCategoryId;

	@Element(name = "categoryId_tvod", required = false)
	private String categoryTvodID;
	@Element(name = "categoryId_svod", required = false)
	private String categorySvodID;

	@Element(name = "avatar_path", required = false)
	private String avatarPath;
	@Element(name = "avatar_list", required = false)
	private String avatarList;
	/**
	 * One of the two sources behind getNtpDomain. It is used only when ntpdomain, bound to the
	 * lower-case element below, is null or empty.
	 */
	@Element(name = "NTPDomain", required = false)
	private String ntpDomain;
	@Element(name = "NTPDomainBackup", required = false)
	private String ntpDomainBackup;
	/**
	 * A separate element from NTPDomain and ntpdomain, and it takes no part in the fallback done
	 * by getNtpDomain.
	 */
	@Element(name = "ntpdomain_OTT", required = false)
	private String ntpDomainOTT;
	@Element(name = "UpgradeDomain", required = false)
	private String upgradeDomain;
	@Element(name = "UpgradeDomainBackup", required = false)
	private String upgradeDomainBackup;
	@Element(name = "products_with_STB", required = false)
	private String productsWithSTB;
	@Element(name = "reliant_product_list", required = false)
	private String reliantProductList;
	@Element(name = "SSC4Live_delay", required = false)
	private String ssc4LiveDelay;
	@Element(name = "STB_device_group", required = false)
	private String stbDeviceGroup;
	@Element(name = "InternetNTPServer", required = false)
	private String internetNTPServer;
	@Element(name = "channel_namespace", required = false)
	private String channelNamespace;
	@Element(name = "LPS_enable", required = false)
	private String lpsEnable;
	@Element(name = "SSC4Channel_enable", required = false)
	private String ssc4ChannelEnable;
	@Element(name = "categoryId_liveTV", required = false)
	private String categoryIdLiveTV;
	@Element(name = "IPTVNameSpace", required = false)
	private String iptvNameSpace;
	@Element(name = "seriesCategoryID", required = false)
	private String seriesCategoryID;

	@Element(name = "categoryID_Premier", required = false)
	private String categoryIDPremier;
	@Element(name = "categoryID_Movies", required = false)
	private String categoryIDMovies;
	@Element(name = "categoryID_TVShows", required = false)
	private String categoryIDTVShows;
	/**
	 * Preferred source for getNtpDomain. It wins whenever it holds at least one character, even if
	 * NTPDomain was also present in the XML.
	 */
	@Element(name = "ntpdomain", required = false)
	private String ntpdomain;
	@Element(name = "vod_category_list", required = false)
	private String vodCategoryList;
	@Element(name = "vod_recommended_up_categoryId", required = false)
	private String vodRecommendedUpCategoryId;
	@Element(name = "vod_recommended_up_default_number", required = false)
	private String vodRecommendedUpDefaultNumber;
	@Element(name = "vod_recommended_down_categoryId", required = false)
	private String vodRecommendedDownCategoryId;
	@Element(name = "vod_recommended_down_default_number", required = false)
	private String vodRecommendedDownDefaultNumber;
	@Element(name = "Live_categoryId", required = false)
	private String liveCategoryId;

	@Element(name = "report_enable", required = false)
	private String reportEnable;

	/**
	 * The log server settings are stored raw. Only the port is passed through StringUtils when
	 * read, and the IP, user, password and path are returned exactly as parsed.
	 */
	@Element(name = "log_server_sftp_ip", required = false)
	private String logServerSftpIp;
	@Element(name = "log_server_sftp_port", required = false)
	private String logServerSftpPort;
	@Element(name = "log_server_sftp_user", required = false)
	private String logServerSftpUser;
	@Element(name = "log_server_sftp_password", required = false)
	private String logServerSftpPassword;
	@Element(name = "log_server_sftp_path", required = false)
	private String logServerSftpPath;

	/**
	 * These three search counts are read through StringUtils with 5 as the second argument, unlike
	 * the 0 used by most other converted getters.
	 */
	@Element(name = "search_history_number", required = false)
	private String searchHistoryNumber;
	@Element(name = "search_hot_number", required = false)
	private String searchHotNumber;
	@Element(name = "search_auto_complete_number", required = false)
	private String searchAutoCompleteNumber;
	@Element(name = "search_vod_categoryId", required = false)
	private String searchVodCategoryId;
	/**
	 * Bound to MCC_MNC. The accessors keep the field's lower-case m, as getmCCMNC and setmCCMNC.
	 */
	@Element(name = "MCC_MNC", required = false)
	private String mCCMNC;

	@Element(name = "help_video_categoryId", required = false)
	private String helpVideoCategoryId;

	@Element(name = "NPVR_record_length", required = false)
	private String nPvrRecordLength;

	@Element(name = "OTTIMPIP", required = false)
	private String ottIMPIP;
	@Element(name = "OTTIMPPort", required = false)
	private String ottIMPPort;
	@Element(name = "IMDomain", required = false)
	private String imDomain;
	@Element(name = "swipeMinInterval", required = false)
	private String swipeMinInterval;
	/**
	 * The field name starts with capitals, so its setter assigns it without this. because the
	 * parameter is spelled nPVRRecordInstantAheadTime and does not shadow it.
	 */
	@Element(name = "NPVR_record_instant_ahead_time", required = false)
	private String NPVRRecordInstantAheadTime;
	@Element(name = "bookmark_starttime", required = false)
	private String bookmarkStarttime;
	@Element(name = "bookmark_endtime", required = false)
	private String bookmarkEndtime;
	@Element(name = "reminder_snooze_time", required = false)
	private String reminderSnoozeTime;
	@Element(name = "reminder_ahead_time", required = false)
	private String reminderAheadTime;
	/**
	 * Bound to NPVR_record_short_length, although the field and its accessors use the name
	 * recordMinLenForNPVR.
	 */
	@Element(name = "NPVR_record_short_length", required = false)
	private String recordMinLenForNPVR;
	/**
	 * The only field with an initial value. It stays "60" after XML parsing when the element is
	 * absent. The Parcel constructor overwrites it with whatever string was written, including
	 * null.
	 */
	@Element(name = "audioChannelInterval", required = false)
	private String audioChannelInterval = "60";
	/**
	 * Like the other fields, these are populated only from the XML element or from their setters.
	 * No getter transforms them.
	 */
	@Element(name = "TTUsername", required = false)
	private String ttUserName;
	@Element(name = "TTPassword", required = false)
	private String ttPassword;

	/**
	 * Separate from vodCategoryList. Callers must pick the accessor matching the element the
	 * server actually sends.
	 */
	@Element(name = "vod_categoryId_list", required = false)
	private String vodCategoryIdList;
	@Element(name = "vod_recommended_categoryId", required = false)
	private String vodRecommendedCategoryId;
	@Element(name = "vod_recommended_Featured_number", required = false)
	private String vodRecommendedFeaturedNumber;
	@Element(name = "vod_recommended_list_number", required = false)
	private String vodRecommendedListNumber;

	@Element(name = "URL_register", required = false)
	private String urlRegister;

	@Element(name = "call_number", required = false)
	private String callNumber;

	@Element(name = "address", required = false)
	private String address;

	@Element(name = "allowableLocationList", required = false)
	private String allowableLocationList;

	/**
	 * Stored raw and converted on read by getPinSession, which passes it to StringUtils with 0 as
	 * the second argument.
	 */
	@Element(name = "PIN_session", required = false)
	private String pinSession;

	@Element(name = "TopupUrl", required = false)
	private String topupURL;

	@Element(name = "BankPaymentUrl", required = false)
	private String bankPaymentUrl;

	@Element(name = "BANK_ACTIONCODE", required = false)
	private String bankActionCode;

	@Element(name = "TOPUP_ACTIONCODE", required = false)
	private String topupActionCode;

	/**
	 * Raw text parsed by getLiveTvLabels. The expected layout is a type entry, a comma, then an id
	 * entry, for example "type:1,id:abc". The parsed object is not cached, so each call parses
	 * again.
	 */
	@Element(name = "LIVETV_LABELS", required = false)
	private String liveTvLabels;

	/**
	 * Raw text parsed by getRecommendationLabels. The layout is type, id and img entries separated
	 * by commas, optionally followed by an order entry, for example "type:2,id:x,img:y,order:4".
	 */
	@Element(name = "RECOMMENDATION_LABELS", required = false)
	private String recommendationLabels;

	/**
	 * Bound to OND_FIRST_LINE and exposed as onDemandFirstRowCategoryId. The second-row field
	 * below follows the same pattern with OND_SECOND_LINE.
	 */
	@Element(name = "OND_FIRST_LINE", required = false)
	private String onDemandFirstRowCategoryId;

	@Element(name = "OND_SECOND_LINE", required = false)
	private String onDemandSecondRowCategoryId;

	public String getCallNumber()
	{
		return callNumber;
	}

	public void setCallNumber(String callNumber)
	{
		this.callNumber = callNumber;
	}

	/**
	 * Returns the stored text without conversion. That is "60" unless the XML, a setter or a
	 * parcel replaced it.
	 */
	public String getAudioChannelInterval()
	{
		return audioChannelInterval;
	}

	public void setAudioChannelInterval(String audioChannelInterval)
	{
		this.audioChannelInterval = audioChannelInterval;
	}

	public String getTtPassword()
	{
		return ttPassword;
	}

	public void setTtPassword(String ttPassword)
	{
		this.ttPassword = ttPassword;
	}

	public String getTtUserName()
	{
		return ttUserName;
	}

	public void setTtUserName(String ttUserName)
	{
		this.ttUserName = ttUserName;
	}

	/**
	 * @return the address
	 */
	public String getAddress()
	{
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address)
	{
		this.address = address;
	}

	/**
	 * @return the reminderSnoozeTime
	 */
	public String getReminderSnoozeTime()
	{
		// Returns the String produced by StringUtils.strToIntWithNoExp for the raw value, with 0
		// as the second argument. The field itself keeps the unconverted text, which is what
		// writeToParcel writes.
		return StringUtils.strToIntWithNoExp(reminderSnoozeTime, 0);
	}

	/**
	 * @param reminderSnoozeTime the reminderSnoozeTime to set
	 */
	public void setReminderSnoozeTime(String reminderSnoozeTime)
	{
		this.reminderSnoozeTime = reminderSnoozeTime;
	}

	/**
	 * @return the reminderAheadTime
	 */
	public String getReminderAheadTime()
	{
		// Same conversion as getReminderSnoozeTime, with 0 as the second argument.
		return StringUtils.strToIntWithNoExp(reminderAheadTime, 0);
	}

	/**
	 * @param reminderAheadTime the reminderAheadTime to set
	 */
	public void setReminderAheadTime(String reminderAheadTime)
	{
		this.reminderAheadTime = reminderAheadTime;
	}

	/**
	 * @return the bookmarkStarttime
	 */
	public String getBookmarkStarttime()
	{
		// Converted through StringUtils with 0 as the second argument. getBookmarkEndtime below
		// uses the same call on its own field.
		return StringUtils.strToIntWithNoExp(bookmarkStarttime, 0);
	}

	/**
	 * @param bookmarkStarttime the bookmarkStarttime to set
	 */
	public void setBookmarkStarttime(String bookmarkStarttime)
	{
		this.bookmarkStarttime = bookmarkStarttime;
	}

	/**
	 * @return the bookmarkEndtime
	 */
	public String getBookmarkEndtime()
	{
		return StringUtils.strToIntWithNoExp(bookmarkEndtime, 0);
	}

	/**
	 * @param bookmarkEndtime the bookmarkEndtime to set
	 */
	public void setBookmarkEndtime(String bookmarkEndtime)
	{
		this.bookmarkEndtime = bookmarkEndtime;
	}

	/**
	 * @return the nPVRRecordInstantAheadTime
	 */
	public String getNPVRRecordInstantAheadTime()
	{
		// The only getter that passes 40 as the second argument to StringUtils. The other
		// converted getters use 0, 2 or 5.
		return StringUtils.strToIntWithNoExp(NPVRRecordInstantAheadTime, 40);
	}

	/**
	 * @param nPVRRecordInstantAheadTime the nPVRRecordInstantAheadTime to set
	 */
	public void setNPVRRecordInstantAheadTime(
			String nPVRRecordInstantAheadTime)
	{
		// No this. prefix is needed here because the field name starts with a capital N and the
		// parameter starts with a lower-case n, so they do not collide.
		NPVRRecordInstantAheadTime = nPVRRecordInstantAheadTime;
	}

	/**
	 * 
	 * @return the nPvrRecordLength
	 */
	public String getNPVRRecordLength()
	{
		// The getter name uses NPVR while the field is nPvrRecordLength. The conversion uses 0 as
		// the second argument.
		return StringUtils.strToIntWithNoExp(nPvrRecordLength, 0);
	}

	public void setNPVRRecordLength(String nPVRRecordLength)
	{
		this.nPvrRecordLength = nPVRRecordLength;
	}

	/**
	 * @return the ntpDomain
	 */
	public String getNtpDomain()
	{
		// Chooses between the two NTP fields. For example, ntpdomain "" and ntpDomain "a" returns
		// "a". ntpdomain "b" and ntpDomain "a" returns "b". When both are null, the result is
		// null.
		return ntpdomain != null && !ntpdomain.isEmpty() ? ntpdomain : ntpDomain;
	}

	/**
	 * @param ntpDomain the ntpDomain to set
	 */
	public void setNtpDomain(String ntpDomain)
	{
		// Both fields are set so that getNtpDomain returns the new value whichever element was
		// parsed earlier. Without the second assignment, a non-empty ntpdomain from the XML would
		// keep shadowing the value set here.
		this.ntpDomain = ntpDomain;
		this.ntpdomain = ntpDomain;
	}

	/**
	 * @return the ntpDomainBackup
	 */
	public String getNtpDomainBackup()
	{
		return ntpDomainBackup;
	}

	/**
	 * @param ntpDomainBackup the ntpDomainBackup to set
	 */
	public void setNtpDomainBackup(String ntpDomainBackup)
	{
		this.ntpDomainBackup = ntpDomainBackup;
	}

	/**
	 * @return the ntpDomainOTT
	 */
	public String getNtpDomainOTT()
	{
		// Returns only ntpDomainOTT and does not fall back to either of the other NTP fields.
		return ntpDomainOTT;
	}

	/**
	 * @param ntpDomainOTT the ntpDomainOTT to set
	 */
	public void setNtpDomainOTT(String ntpDomainOTT)
	{
		this.ntpDomainOTT = ntpDomainOTT;
	}

	/**
	 * @return the upgradeDomain
	 */
	public String getUpgradeDomain()
	{
		return upgradeDomain;
	}

	/**
	 * @param upgradeDomain the upgradeDomain to set
	 */
	public void setUpgradeDomain(String upgradeDomain)
	{
		this.upgradeDomain = upgradeDomain;
	}

	/**
	 * @return the upgradeDomainBackup
	 */
	public String getUpgradeDomainBackup()
	{
		return upgradeDomainBackup;
	}

	/**
	 * @param upgradeDomainBackup the upgradeDomainBackup to set
	 */
	public void setUpgradeDomainBackup(String upgradeDomainBackup)
	{
		this.upgradeDomainBackup = upgradeDomainBackup;
	}

	/**
	 * @return the productsWithSTB
	 */
	public String getProductsWithSTB()
	{
		return productsWithSTB;
	}

	/**
	 * @param productsWithSTB the productsWithSTB to set
	 */
	public void setProductsWithSTB(String productsWithSTB)
	{
		this.productsWithSTB = productsWithSTB;
	}

	/**
	 * @return the reliantProductList
	 */
	public String getReliantProductList()
	{
		return reliantProductList;
	}

	/**
	 * @param reliantProductList the reliantProductList to set
	 */
	public void setReliantProductList(String reliantProductList)
	{
		this.reliantProductList = reliantProductList;
	}

	/**
	 * @return the ssc4LiveDelay
	 */
	public String getSsc4LiveDelay()
	{
		return ssc4LiveDelay;
	}

	/**
	 * @param ssc4LiveDelay the ssc4LiveDelay to set
	 */
	public void setSsc4LiveDelay(String ssc4LiveDelay)
	{
		this.ssc4LiveDelay = ssc4LiveDelay;
	}

	/**
	 * @return the stbDeviceGroup
	 */
	public String getStbDeviceGroup()
	{
		return stbDeviceGroup;
	}

	/**
	 * @param stbDeviceGroup the stbDeviceGroup to set
	 */
	public void setStbDeviceGroup(String stbDeviceGroup)
	{
		this.stbDeviceGroup = stbDeviceGroup;
	}

	/**
	 * @return the internetNTPServer
	 */
	public String getInternetNTPServer()
	{
		return internetNTPServer;
	}

	/**
	 * @param internetNTPServer the internetNTPServer to set
	 */
	public void setInternetNTPServer(String internetNTPServer)
	{
		this.internetNTPServer = internetNTPServer;
	}

	/**
	 * @return the channelNamespace
	 */
	public String getChannelNamespace()
	{
		return channelNamespace;
	}

	/**
	 * @param channelNamespace the channelNamespace to set
	 */
	public void setChannelNamespace(String channelNamespace)
	{
		this.channelNamespace = channelNamespace;
	}

	/**
	 * @return the lpsEnable
	 */
	public String getLpsEnable()
	{
		return lpsEnable;
	}

	/**
	 * @param lpsEnable the lpsEnable to set
	 */
	public void setLpsEnable(String lpsEnable)
	{
		this.lpsEnable = lpsEnable;
	}

	/**
	 * @return the ssc4ChannelEnable
	 */
	public String getSsc4ChannelEnable()
	{
		return ssc4ChannelEnable;
	}

	/**
	 * @param ssc4ChannelEnable the ssc4ChannelEnable to set
	 */
	public void setSsc4ChannelEnable(String ssc4ChannelEnable)
	{
		this.ssc4ChannelEnable = ssc4ChannelEnable;
	}

	/**
	 * @return the categoryIdLiveTV
	 */
	public String getCategoryIdLiveTV()
	{
		return categoryIdLiveTV;
	}

	/**
	 * @param categoryIdLiveTV the categoryIdLiveTV to set
	 */
	public void setCategoryIdLiveTV(String categoryIdLiveTV)
	{
		this.categoryIdLiveTV = categoryIdLiveTV;
	}

	/**
	 * @return the seriesCategoryID
	 */
	public String getSeriesCategoryID()
	{
		return seriesCategoryID;
	}

	/**
	 * @param seriesCategoryID the seriesCategoryID to set
	 */
	public void setSeriesCategoryID(String seriesCategoryID)
	{
		this.seriesCategoryID = seriesCategoryID;
	}

	/**
	 * @return the categoryIDPremier
	 */
	public String getCategoryIDPremier()
	{
		return categoryIDPremier;
	}

	/**
	 * @param categoryIDPremier the categoryIDPremier to set
	 */
	public void setCategoryIDPremier(String categoryIDPremier)
	{
		this.categoryIDPremier = categoryIDPremier;
	}

	/**
	 * @return the categoryIDMovies
	 */
	public String getCategoryIDMovies()
	{
		return categoryIDMovies;
	}

	/**
	 * @param categoryIDMovies the categoryIDMovies to set
	 */
	public void setCategoryIDMovies(String categoryIDMovies)
	{
		this.categoryIDMovies = categoryIDMovies;
	}

	/**
	 * @return the categoryIDTVShows
	 */
	public String getCategoryIDTVShows()
	{
		return categoryIDTVShows;
	}

	/**
	 * @param categoryIDTVShows the categoryIDTVShows to set
	 */
	public void setCategoryIDTVShows(String categoryIDTVShows)
	{
		this.categoryIDTVShows = categoryIDTVShows;
	}

	/**
	 * @return the vodCategoryList
	 */
	public String getVodCategoryList()
	{
		return vodCategoryList;
	}

	/**
	 * @param vodCategoryIdList the vodCategoryList to set
	 */
	public void setVodCategoryList(String vodCategoryIdList)
	{
		// Writes vodCategoryList even though the parameter is named vodCategoryIdList. The field
		// vodCategoryIdList is left untouched.
		this.vodCategoryList = vodCategoryIdList;
	}

	/**
	 * @return the vodCategoryIdList
	 */
	public String getVodCategoryIdList()
	{
		// Reads the vod_categoryId_list value, not the vod_category_list value returned by
		// getVodCategoryList.
		return vodCategoryIdList;
	}

	/**
	 * @param vodCategoryIdList the vodCategoryIdList to set
	 */
	public void setVodCategoryIdList(String vodCategoryIdList)
	{
		this.vodCategoryIdList = vodCategoryIdList;
	}

	/**
	 * @return the vodRecommendedUpCategoryId
	 */
	public String getVodRecommendedUpCategoryId()
	{
		return vodRecommendedUpCategoryId;
	}

	/**
	 * @param vodRecommendedUpCategoryId the vodRecommendedUpCategoryId to set
	 */
	public void setVodRecommendedUpCategoryId(String vodRecommendedUpCategoryId)
	{
		this.vodRecommendedUpCategoryId = vodRecommendedUpCategoryId;
	}

	/**
	 * @return the vodRecommendedUpDefaultNumber
	 */
	public String getVodRecommendedUpDefaultNumber()
	{
		// Returned raw, unlike getVodRecommendedFeaturedNumber and getVodRecommendedListNumber,
		// which convert through StringUtils.
		return vodRecommendedUpDefaultNumber;
	}

	/**
	 * @param vodRecommendedUpDefaultNumber the vodRecommendedUpDefaultNumber to
	 *            set
	 */
	public void setVodRecommendedUpDefaultNumber(String vodRecommendedUpDefaultNumber)
	{
		this.vodRecommendedUpDefaultNumber = vodRecommendedUpDefaultNumber;
	}

	/**
	 * @return the vodRecommendedDownCategoryId
	 */
	public String getVodRecommendedDownCategoryId()
	{
		return vodRecommendedDownCategoryId;
	}

	/**
	 * @param vodRecommendedDownCategoryId the vodRecommendedDownCategoryId to
	 *            set
	 */
	public void setVodRecommendedDownCategoryId(String vodRecommendedDownCategoryId)
	{
		this.vodRecommendedDownCategoryId = vodRecommendedDownCategoryId;
	}

	/**
	 * @return the vodRecommendedDownDefaultNumber
	 */
	public String getVodRecommendedDownDefaultNumber()
	{
		// Also returned raw. Callers parsing it must handle null when the element is missing.
		return vodRecommendedDownDefaultNumber;
	}

	/**
	 * @param vodRecommendedDownDefaultNumber the vodRecommendedDownDefaultNumber
	 *            to set
	 */
	public void setVodRecommendedDownDefaultNumber(String vodRecommendedDownDefaultNumber)
	{
		this.vodRecommendedDownDefaultNumber = vodRecommendedDownDefaultNumber;
	}

	/**
	 * @return the vodRecommendedCategoryId
	 */
	public String getVodRecommendedCategoryId()
	{
		return vodRecommendedCategoryId;
	}

	/**
	 * @param vodRecommendedCategoryId the vodRecommendedCategoryId to set
	 */
	public void setVodRecommendedCategoryId(String vodRecommendedCategoryId)
	{
		this.vodRecommendedCategoryId = vodRecommendedCategoryId;
	}

	/**
	 * @return the vodRecommendedFeaturedNumber
	 */
	public String getVodRecommendedFeaturedNumber()
	{
		// Converted through StringUtils with 0 as the second argument. getVodRecommendedListNumber
		// below does the same for its own field.
		return StringUtils.strToIntWithNoExp(vodRecommendedFeaturedNumber, 0);
	}

	/**
	 * @param vodRecommendedFeaturedNumber the vodRecommendedFeaturedNumber to
	 *            set
	 */
	public void setVodRecommendedFeaturedNumber(String vodRecommendedFeaturedNumber)
	{
		this.vodRecommendedFeaturedNumber = vodRecommendedFeaturedNumber;
	}

	/**
	 * @return the vodRecommendedListNumber
	 */
	public String getVodRecommendedListNumber()
	{
		return StringUtils.strToIntWithNoExp(vodRecommendedListNumber, 0);
	}

	/**
	 * @param vodRecommendedListNumber the vodRecommendedListNumber to set
	 */
	public void setVodRecommendedListNumber(String vodRecommendedListNumber)
	{
		this.vodRecommendedListNumber = vodRecommendedListNumber;
	}

	/**
	 * @return the liveCategoryId
	 */
	public String getLiveCategoryId()
	{
		return liveCategoryId;
	}

	/**
	 * @param liveCategoryId the liveCategoryId to set
	 */
	public void setLiveCategoryId(String liveCategoryId)
	{
		this.liveCategoryId = liveCategoryId;
	}

	/**
	 * @return the reportEnable
	 */
	public String getReportEnable()
	{
		return reportEnable;
	}

	/**
	 * @param reportEnable the reportEnable to set
	 */
	public void setReportEnable(String reportEnable)
	{
		this.reportEnable = reportEnable;
	}

	/**
	 * @return the logServerSftpIp
	 */
	public String getLogServerSftpIp()
	{
		return logServerSftpIp;
	}

	/**
	 * @param logServerSftpIp the logServerSftpIp to set
	 */
	public void setLogServerSftpIp(String logServerSftpIp)
	{
		this.logServerSftpIp = logServerSftpIp;
	}

	/**
	 * @return the logServerSftpPort
	 */
	public String getLogServerSftpPort()
	{
		// The port is converted through StringUtils with 0 as the second argument, while the other
		// log server fields are returned raw.
		return StringUtils.strToIntWithNoExp(logServerSftpPort, 0);
	}

	/**
	 * @param logServerSftpPort the logServerSftpPort to set
	 */
	public void setLogServerSftpPort(String logServerSftpPort)
	{
		this.logServerSftpPort = logServerSftpPort;
	}

	/**
	 * @return the logServerSftpUser
	 */
	public String getLogServerSftpUser()
	{
		return logServerSftpUser;
	}

	/**
	 * @param logServerSftpUser the logServerSftpUser to set
	 */
	public void setLogServerSftpUser(String logServerSftpUser)
	{
		this.logServerSftpUser = logServerSftpUser;
	}

	/**
	 * @return the logServerSftpPassword
	 */
	public String getLogServerSftpPassword()
	{
		return logServerSftpPassword;
	}

	/**
	 * @param logServerSftpPassword the logServerSftpPassword to set
	 */
	public void setLogServerSftpPassword(String logServerSftpPassword)
	{
		this.logServerSftpPassword = logServerSftpPassword;
	}

	/**
	 * @return the logServerSftpPath
	 */
	public String getLogServerSftpPath()
	{
		return logServerSftpPath;
	}

	/**
	 * @param logServerSftpPath the logServerSftpPath to set
	 */
	public void setLogServerSftpPath(String logServerSftpPath)
	{
		this.logServerSftpPath = logServerSftpPath;
	}

	/**
	 * @return the searchHistoryNumber
	 */
	public String getSearchHistoryNumber()
	{
		// Uses 5 as the second argument to StringUtils, as do the hot and auto-complete counts.
		return StringUtils.strToIntWithNoExp(searchHistoryNumber, 5);
	}

	/**
	 * @param searchHistoryNumber the searchHistoryNumber to set
	 */
	public void setSearchHistoryNumber(String searchHistoryNumber)
	{
		this.searchHistoryNumber = searchHistoryNumber;
	}

	/**
	 * @return the searchHotNumber
	 */
	public String getSearchHotNumber()
	{
		return StringUtils.strToIntWithNoExp(searchHotNumber, 5);
	}

	/**
	 * @param searchHotNumber the searchHotNumber to set
	 */
	public void setSearchHotNumber(String searchHotNumber)
	{
		this.searchHotNumber = searchHotNumber;
	}

	/**
	 * @return the searchAutoCompleteNumber
	 */
	public String getSearchAutoCompleteNumber()
	{
		return StringUtils.strToIntWithNoExp(searchAutoCompleteNumber, 5);
	}

	/**
	 * @param searchAutoCompleteNumber the searchAutoCompleteNumber to set
	 */
	public void setSearchAutoCompleteNumber(String searchAutoCompleteNumber)
	{
		this.searchAutoCompleteNumber = searchAutoCompleteNumber;
	}

	/**
	 * @return the searchVodCategoryId
	 */
	public String getSearchVodCategoryId()
	{
		return searchVodCategoryId;
	}

	/**
	 * @param searchVodCategoryId the searchVodCategoryId to set
	 */
	public void setSearchVodCategoryId(String searchVodCategoryId)
	{
		this.searchVodCategoryId = searchVodCategoryId;
	}

	/**
	 * @return the MCC_MNC
	 */
	public String getmCCMNC()
	{
		// Returns the MCC_MNC text unchanged.
		return mCCMNC;
	}

	public void setmCCMNC(String mCCMNC)
	{
		this.mCCMNC = mCCMNC;
	}

	/**
	 * @return the help_video_categoryId
	 */
	public String getHelpVideoCategoryId()
	{
		return helpVideoCategoryId;
	}

	public void setHelpVideoCategoryId(String helpVideoCategoryId)
	{
		this.helpVideoCategoryId = helpVideoCategoryId;
	}

	public String getVodPosterCategoryID()
	{
		return vodPosterCategoryID;
	}

	public void setVodPosterCategoryID(String vodPosterCategoryID)
	{
		this.vodPosterCategoryID = vodPosterCategoryID;
	}

	public String getDomainURL()
	{
		return domainURL;
	}

	public void setDomainURL(String domainURL)
	{
		this.domainURL = domainURL;
	}

	/**
	 * @return the sneUrl
	 */
	public String getSneUrl()
	{
		return sneUrl;
	}

	/**
	 * @param sneUrl the sneUrl to set
	 */
	public void setSneUrl(String sneUrl)
	{
		this.sneUrl = sneUrl;
	}

	/**
	 * @return the gameCategoryID
	 */
	public String getGameCategoryID()
	{
		return gameCategoryID;
	}

	/**
	 * @param gameCategoryID the gameCategoryID to set
	 */
	public void setGameCategoryID(String gameCategoryID)
	{
		this.gameCategoryID = gameCategoryID;
	}

	/**
	 * @return the profileParentControlID
	 */
	public String getProfileParentControlID()
	{
		return profileParentControlID;
	}

	/**
	 * @param profileParentControlID the profileParentControlID to set
	 */
	public void setProfileParentControlID(String profileParentControlID)
	{
		this.profileParentControlID = profileParentControlID;
	}

	/**
	 * @return the familyMemberServiceID4SOL
	 */
	public String getFamilyMemberServiceID4SOL()
	{
		return familyMemberServiceID4SOL;
	}

	/**
	 * @param familyMemberServiceID4SOL the familyMemberServiceID4SOL to set
	 */
	public void setFamilyMemberServiceID4SOL(String familyMemberServiceID4SOL)
	{
		this.familyMemberServiceID4SOL = familyMemberServiceID4SOL;
	}

	/**
	 * @return the googleAccountID
	 */
	public String getGoogleAccountID()
	{
		return googleAccountID;
	}

	/**
	 * @param googleAccountID the googleAccountID to set
	 */
	public void setGoogleAccountID(String googleAccountID)
	{
		this.googleAccountID = googleAccountID;
	}

	/**
	 * @return the releaseTypeId
	 */
	public String getNewReleaseTypeId()
	{
		return newReleaseTypeId;
	}

	/**
	 * The parameter is named releaseId but fills newReleaseTypeId, the NEW_RELEASE_TYPEID element.
	 */
	public void setNewReleaseTypeId(String releaseId)
	{
		this.newReleaseTypeId = releaseId;
	}

	/**
	 * @return the familyMemberServiceID4TINT
	 */
	public String getFamilyMemberServiceID4TINT()
	{
		return familyMemberServiceID4TINT;
	}

	/**
	 * @param familyMemberServiceID4TINT the familyMemberServiceID4TINT to set
	 */
	public void setFamilyMemberServiceID4TINT(String familyMemberServiceID4TINT)
	{
		this.familyMemberServiceID4TINT = familyMemberServiceID4TINT;
	}

	/**
	 * @return the familyPackServiceID4TINT
	 */
	public String getFamilyPackServiceID4TINT()
	{
		return familyPackServiceID4TINT;
	}

	/**
	 * @param familyPackServiceID4TINT the familyPackServiceID4TINT to set
	 */
	public void setFamilyPackServiceID4TINT(String familyPackServiceID4TINT)
	{
		this.familyPackServiceID4TINT = familyPackServiceID4TINT;
	}

	/**
	 * @return the channelCategoryID
	 */
	public String getChannelCategoryID()
	{
		return channelCategoryID;
	}

	/**
	 * @param channelCategoryID the channelCategoryID to set
	 */
	public void setChannelCategoryID(String channelCategoryID)
	{
		this.channelCategoryID = channelCategoryID;
	}

	/**
	 * @return the marketCategory
	 */
	public String getMarketCategory()
	{
		return marketCategory;
	}

	/**
	 * The parameter name marketCategoryId differs from the field, but this is a plain assignment.
	 */
	public void setMarketCategory(String marketCategoryId)
	{
		this.marketCategory = marketCategoryId;
	}

	/**
	 * @return the onlineOrderEnable
	 */
	public String getOnlineOrderEnable()
	{
		return onlineOrderEnable;
	}

	/**
	 * @param onlineOrderEnable the onlineOrderEnable to set
	 */
	public void setOnlineOrderEnable(String onlineOrderEnable)
	{
		this.onlineOrderEnable = onlineOrderEnable;
	}

	/**
	 * @return the familyPackServiceID4SOL
	 */
	public String getFamilyPackServiceID4SOL()
	{
		return familyPackServiceID4SOL;
	}

	/**
	 * @param familyPackServiceID4SOL the familyPackServiceID4SOL to set
	 */
	public void setFamilyPackServiceID4SOL(String familyPackServiceID4SOL)
	{
		this.familyPackServiceID4SOL = familyPackServiceID4SOL;
	}

	/**
	 * @return the skippableCategoryID
	 */
	public String getSkippableCategoryID()
	{
		return skippableCategoryID;
	}

	/**
	 * @param skippableCategoryID the skippableCategoryID to set
	 */
	public void setSkippableCategoryID(String skippableCategoryID)
	{
		this.skippableCategoryID = skippableCategoryID;
	}

	/**
	 * @return the vodCategoryID
	 */
	public String getVodCategoryID()
	{
		return vodCategoryID;
	}

	/**
	 * @param vodCategoryID the vodCategoryID to set
	 */
	public void setVodCategoryID(String vodCategoryID)
	{
		this.vodCategoryID = vodCategoryID;
	}

	/**
	 * @return the rentExpiredTimeLength
	 */
	public int getRentExpiredTimeLength()
	{
		// The only getter returning an int. A null field gives 0, and "30" gives 30. An empty or
		// non-numeric value makes Integer.parseInt throw NumberFormatException, because there is
		// no fallback besides the null check.
		return rentExpiredTimeLength == null ? 0 : Integer
				.parseInt(rentExpiredTimeLength);
	}

	/**
	 * @param rentExpiredTimeLength the rentExpiredTimeLength to set
	 */
	public void setRentExpiredTimeLength(String rentExpiredTimeLength)
	{
		this.rentExpiredTimeLength = rentExpiredTimeLength;
	}

	/**
	 * @return the playHeartBitInterval
	 */
	public String getPlayHeartBitInterval()
	{
		// Returned raw. Any interpretation as a number is left to callers.
		return playHeartBitInterval;
	}

	/**
	 * @param playHeartBitInterval the playHeartBitInterval to set
	 */
	public void setPlayHeartBitInterval(String playHeartBitInterval)
	{
		this.playHeartBitInterval = playHeartBitInterval;
	}

	/**
	 * @return the numLimitForPopular
	 */
	public String getNumLimitForPopular()
	{
		return numLimitForPopular;
	}

	/**
	 * @param numLimitForPopular the numLimitForPopular to set
	 */
	public void setNumLimitForPopular(String numLimitForPopular)
	{
		this.numLimitForPopular = numLimitForPopular;
	}

	/**
	 * @return the channelReportTimeLength
	 */
	public String getChannelReportTimeLength()
	{
		return channelReportTimeLength;
	}

	/**
	 * @param channelReportTimeLength the channelReportTimeLength to set
	 */
	public void setChannelReportTimeLength(String channelReportTimeLength)
	{
		this.channelReportTimeLength = channelReportTimeLength;
	}

	/**
	 * @return the instantRecAheadTime
	 */
	public String getInstantRecAheadTime()
	{
		// Returned raw, with no conversion through StringUtils.
		return instantRecAheadTime;
	}

	/**
	 * @param instantRecAheadTime the instantRecAheadTime to set
	 */
	public void setInstantRecAheadTime(String instantRecAheadTime)
	{
		this.instantRecAheadTime = instantRecAheadTime;
	}

	/**
	 * @return the netrixPushServerUrl
	 */
	public String getNetrixPushServerUrl()
	{
		return netrixPushServerUrl;
	}

	/**
	 * @param netrixPushServerUrl the netrixPushServerUrl to set
	 */
	public void setNetrixPushServerUrl(String netrixPushServerUrl)
	{
		this.netrixPushServerUrl = netrixPushServerUrl;
	}

	/**
	 * @return the gcmProjectId
	 */
	public String getGcmProjectId()
	{
		return gcmProjectId;
	}

	/**
	 * @param projectId the gcmProjectId to set
	 */
	public void setGcmProjectId(String projectId)
	{
		this.gcmProjectId = projectId;
	}

	/**
	 * @return the lCampaignPoster
	 */
	public String getlCampaignPoster()
	{
		// The accessor name keeps the field's lower-case l prefix.
		return lCampaignPoster;
	}

	/**
	 * @param CampaignPoster the lCampaignPoster to set
	 */
	public void setlCampaignPoster(String CampaignPoster)
	{
		this.lCampaignPoster = CampaignPoster;
	}

	/**
	 * @return the sCampaignPoster
	 */
	public String getSCampaignPoster()
	{
		// Unlike the l variant, this accessor capitalises the prefix letter.
		return sCampaignPoster;
	}

	/**
	 * @param CampaignPoster the sCampaignPoster to set
	 */
	public void setSCampaignPoster(String CampaignPoster)
	{
		this.sCampaignPoster = CampaignPoster;
	}

	/**
	 * @return the phoneCampaignPoster
	 */
	public String getPhoneCampaignPoster()
	{
		return phoneCampaignPoster;
	}

	/**
	 * @param CampaignPoster the phoneCampaignPoster to set
	 */
	public void setPhoneCampaignPoster(String CampaignPoster)
	{
		this.phoneCampaignPoster = CampaignPoster;
	}

	/**
	 * @return the channelRecCategoryID
	 */
	public String getChannelRecCategoryID()
	{
		return channelRecCategoryID;
	}

	/**
	 * @param channelRecCategoryID the channelRecCategoryID to set
	 */
	public void setChannelRecCategoryID(String channelRecCategoryID)
	{
		this.channelRecCategoryID = channelRecCategoryID;
	}

	/**
	 * @return the vodRecCategoryID
	 */
	public String getVodRecCategoryID()
	{
		return vodRecCategoryID;
	}

	/**
	 * @param vodRecCategoryID the vodRecCategoryID to set
	 */
	public void setVodRecCategoryID(String vodRecCategoryID)
	{
		this.vodRecCategoryID = vodRecCategoryID;
	}

	/**
	 * @return the iptvNameSpace
	 */
	public String getIptvNameSpace()
	{
		return iptvNameSpace;
	}

	/**
	 * @param iptvNameSpace the iptvNameSpace to set
	 */
	public void setIptvNameSpace(String iptvNameSpace)
	{
		this.iptvNameSpace = iptvNameSpace;
	}

	/**
	 * @return the socialSharePrefixDomain
	 */
	public String getSocialSharePrefixDomain()
	{
		return socialSharePrefixDomain;
	}

	/**
	 * @param socialSharePrefixDomain the socialSharePrefixDomain to set
	 */
	public void setSocialSharePrefixDomain(String socialSharePrefixDomain)
	{
		this.socialSharePrefixDomain = socialSharePrefixDomain;
	}

	/**
	 * @return the socialShareLinkUrl
	 */
	public String getSocialShareLinkUrl()
	{
		return socialShareLinkUrl;
	}

	/**
	 * @param socialShareLinkUrl the socialShareLinkUrl to set
	 */
	public void setSocialShareLinkUrl(String socialShareLinkUrl)
	{
		this.socialShareLinkUrl = socialShareLinkUrl;
	}

	public String getSearchEnable()
	{
		return searchEnable;
	}

	public void setSearchEnable(String searchEnable)
	{
		this.searchEnable = searchEnable;
	}

	public String getSearchCategoryId()
	{
		return searchCategoryId;
	}

	public void setSearchCategoryId(String searchCategoryId)
	{
		this.searchCategoryId = searchCategoryId;
	}

	public String getCategoryTvodID()
	{
		return categoryTvodID;
	}

	public void setCategoryTvodID(String categoryTvodID)
	{
		this.categoryTvodID = categoryTvodID;
	}

	public String getCategorySvodID()
	{
		return categorySvodID;
	}

	public void setCategorySvodID(String categorySvodID)
	{
		this.categorySvodID = categorySvodID;
	}

	public String getAvatarPath()
	{
		return avatarPath;
	}

	public void setAvatarPath(String avatarPath)
	{
		this.avatarPath = avatarPath;
	}

	public String getAvatarList()
	{
		return avatarList;
	}

	public void setAvatarList(String avatarList)
	{
		this.avatarList = avatarList;
	}

	public String getOttIMPIP()
	{
		return ottIMPIP;
	}

	public void setOttIMPIP(String ottIMPIP)
	{
		this.ottIMPIP = ottIMPIP;
	}

	public String getOttIMPPort()
	{
		return ottIMPPort;
	}

	public void setOttIMPPort(String ottIMPPort)
	{
		this.ottIMPPort = ottIMPPort;
	}

	public String getImDomain()
	{
		return imDomain;
	}

	public void setImDomain(String imDomain)
	{
		this.imDomain = imDomain;
	}

	/**
	 * Returned raw, like the other values in the same block.
	 */
	public String getSwipeMinInterval()
	{
		return swipeMinInterval;
	}

	public void setSwipeMinInterval(String swipeMinInterval)
	{
		this.swipeMinInterval = swipeMinInterval;
	}

	public String getRecordMinLenForNPVR()
	{
		// Converted through StringUtils with 0 as the second argument.
		return StringUtils.strToIntWithNoExp(recordMinLenForNPVR, 0);
	}

	public void setRecordMinLenForNPVR(String recordMinLen)
	{
		this.recordMinLenForNPVR = recordMinLen;
	}

	/**
	 * @return the urlRegister
	 */
	public String getUrlRegister()
	{
		return urlRegister;
	}

	public void setUrlRegister(String urlRegister)
	{
		this.urlRegister = urlRegister;
	}

	public String getAllowableLocationList()
	{
		return allowableLocationList;
	}

	public void setAllowableLocationList(String allowableLocationList)
	{
		this.allowableLocationList = allowableLocationList;
	}

	/**
	 * @return the pinSession
	 */
	public String getPinSession()
	{
		// Converted through StringUtils with 0 as the second argument. The setter below stores the
		// raw text.
		return StringUtils.strToIntWithNoExp(pinSession, 0);
	}

	public void setPinSession(String pinSession)
	{
		this.pinSession = pinSession;
	}

	/**
	 * @return the topupURL
	 */
	public String getTopupURL()
	{
		return topupURL;
	}

	public void setTopupURL(String URL)
	{
		this.topupURL = URL;
	}

	/**
	 * @return the bankPaymentUrl
	 */
	public String getBankPaymentUrl()
	{
		return bankPaymentUrl;
	}

	public void setBankPaymentUrl(String bankPaymentUrl)
	{
		this.bankPaymentUrl = bankPaymentUrl;
	}

	/**
	 * @return the bankActionCode
	 */
	public String getBankActionCode()
	{
		// Converted through StringUtils with 0 as the second argument.
		return StringUtils.strToIntWithNoExp(bankActionCode, 0);
	}

	public void setBankActionCode(String bankActionCode)
	{
		this.bankActionCode = bankActionCode;
	}

	/**
	 * 
	 * @return the topupActionCode
	 */
	public String getTopupActionCode()
	{
		// The only getter using 2 as the second argument to StringUtils.
		return StringUtils.strToIntWithNoExp(topupActionCode, 2);
	}

	public void setTopupActionCode(String topupActionCode)
	{
		this.topupActionCode = topupActionCode;
	}

	/**
	 * @return the liveTvLabel
	 */
	public LiveTvLabel getLiveTvLabels()
	{

		// Stays null when the field is null, so callers must check the result before using it.
		LiveTvLabel liveTvLable = null;

		if (liveTvLabels != null)
		{

			String typeSplitter = "type:";
			String idSpliiter = "id:";

			// The text is split on commas. Index 0 must hold the type entry and index 1 the id
			// entry; fewer than two parts makes the next access throw
			// ArrayIndexOutOfBoundsException.
			String[] tempArray = liveTvLabels.split(",");

			// The value is taken from just past the prefix and trimmed. For example, "type: 2"
			// becomes "2". If the prefix is absent, indexOf returns -1, so the substring starts at
			// index 4, the prefix length minus one.
			String type = tempArray[0].substring(
					tempArray[0].indexOf(typeSplitter) + typeSplitter.length()).trim();
			// The id is taken the same way from the second part. For example, " id: 15" becomes
			// "15" after trimming.
			String id = tempArray[1].substring(
					tempArray[1].indexOf(idSpliiter) + idSpliiter.length()).trim();

			// Integer.parseInt throws NumberFormatException if the type text is not an integer.
			// The id is passed on as text.
			liveTvLable = new LiveTvLabel(Integer.parseInt(type), id);
		}
		return liveTvLable;
	}

	/**
	 * @param liveTvLabels the liveTvLabel to set
	 */
	public void setLiveTvLabels(String liveTvLabels)
	{
		this.liveTvLabels = liveTvLabels;
	}

	public RecommendationLabel getRecommendationLabels()
	{

		// Stays null when the field is null. Otherwise, a new RecommendationLabel is built from
		// the parsed parts on every call.
		RecommendationLabel recommendationLabel = null;

		if (recommendationLabels != null)
		{

			String typeSplitter = "type:";
			String idSplit = "id:";
			String imgSplit = "img:";
			String orderSplit = "order:";

			// The parts are taken by position after splitting on commas, not by prefix. The type,
			// id and img entries must be the first three parts, or indexing past the end throws.
			String[] tempArray = recommendationLabels.split(",");

			String type = tempArray[0].substring(
					tempArray[0].indexOf(typeSplitter) + typeSplitter.length()).trim();
			String id = tempArray[1].substring(
					tempArray[1].indexOf(idSplit) + idSplit.length()).trim();
			String img = tempArray[2].substring(
					tempArray[2].indexOf(imgSplit) + imgSplit.length()).trim();
			// The test searches the whole string, not only the fourth part. Any part containing
			// the word order makes the code read tempArray[3], which throws if only three parts
			// exist.
			if (recommendationLabels.contains("order"))
			{

				// For example, "order: 4" yields "4" after trimming, and parseInt throws on
				// non-numeric text.
				String order = tempArray[3].substring(
						tempArray[3].indexOf(orderSplit) + orderSplit.length()).trim();
				int defOrder = Integer.parseInt(order);

				// Zero and negative orders are replaced by 3. For example, order:0 or order:-2
				// becomes 3, while order:1 stays 1.
				if (defOrder < 1)
				{
					defOrder = 3;// Set default order to be 3 if less than 1
				}

				recommendationLabel = new RecommendationLabel(
						Integer.parseInt(type), id, img, defOrder);
			}
			else
			{
				// Without an order entry, the label gets the same default of 3 that the branch
				// above uses for values below 1.
				recommendationLabel = new RecommendationLabel(Integer.parseInt(type), id, img, 3);
			}

		}
		return recommendationLabel;
	}

	public void setRecommendationLabels(String recommendationLabels)
	{
		this.recommendationLabels = recommendationLabels;
	}

	/**
	 * @return the onDemandFirstRowCategoryId
	 */
	public String getOnDemandFirstRowCategoryId()
	{
		return onDemandFirstRowCategoryId;
	}

	/**
	 * @param onDemandFirstRowCategoryId the onDemandFirstRowCategoryId to set
	 */
	public void setOnDemandFirstRowCategoryId(String onDemandFirstRowCategoryId)
	{
		this.onDemandFirstRowCategoryId = onDemandFirstRowCategoryId;
	}

	/**
	 * @return the onDemandSecondRowCategoryId
	 */
	public String getOnDemandSecondRowCategoryId()
	{
		return onDemandSecondRowCategoryId;
	}

	/**
	 * @param onDemandSecondRowCategoryId the onDemandSecondRowCategoryId to set
	 */
	public void setOnDemandSecondRowCategoryId(String onDemandSecondRowCategoryId)
	{
		this.onDemandSecondRowCategoryId = onDemandSecondRowCategoryId;
	}

	@Override
	public int describeContents()
	{
		// Returns 0 because only strings are written and no file descriptors are placed in the
		// parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The exact sequence of these writes is the wire format. The Parcel constructor reads the
		// same fields in the same order, so inserting, removing or reordering a line here needs
		// the matching change there, or every later field is read into the wrong slot.
		dest.writeString(sneUrl);
		dest.writeString(gameCategoryID);
		dest.writeString(profileParentControlID);
		dest.writeString(familyMemberServiceID4SOL);
		dest.writeString(googleAccountID);
		dest.writeString(newReleaseTypeId);
		dest.writeString(familyMemberServiceID4TINT);
		dest.writeString(familyPackServiceID4TINT);
		dest.writeString(channelCategoryID);
		dest.writeString(marketCategory);
		dest.writeString(onlineOrderEnable);
		dest.writeString(familyPackServiceID4SOL);
		dest.writeString(skippableCategoryID);
		dest.writeString(vodCategoryID);
		dest.writeString(rentExpiredTimeLength);
		dest.writeString(playHeartBitInterval);
		dest.writeString(numLimitForPopular);
		dest.writeString(channelReportTimeLength);
		dest.writeString(instantRecAheadTime);
		dest.writeString(netrixPushServerUrl);
		dest.writeString(gcmProjectId);
		dest.writeString(lCampaignPoster);
		dest.writeString(sCampaignPoster);
		dest.writeString(phoneCampaignPoster);
		dest.writeString(vodRecCategoryID);
		dest.writeString(channelRecCategoryID);
		dest.writeString(domainURL);
		dest.writeString(vodPosterCategoryID);
		dest.writeString(socialSharePrefixDomain);
		dest.writeString(socialShareLinkUrl);
		dest.writeString(searchEnable);
		dest.writeString(searchCategoryId);
		dest.writeString(categoryTvodID);
		dest.writeString(categorySvodID);
		dest.writeString(avatarPath);
		dest.writeString(avatarList);
		// Both NTP fields are written, here and at ntpdomain below, so getNtpDomain chooses the
		// same value after a parcel copy as before it.
		dest.writeString(ntpDomain);
		dest.writeString(ntpDomainBackup);
		dest.writeString(ntpDomainOTT);
		dest.writeString(upgradeDomain);
		dest.writeString(upgradeDomainBackup);
		dest.writeString(productsWithSTB);
		dest.writeString(reliantProductList);
		dest.writeString(ssc4LiveDelay);
		dest.writeString(stbDeviceGroup);
		dest.writeString(internetNTPServer);
		dest.writeString(channelNamespace);
		dest.writeString(lpsEnable);
		dest.writeString(ssc4ChannelEnable);
		dest.writeString(categoryIdLiveTV);
		dest.writeString(categoryIDPremier);
		dest.writeString(categoryIDMovies);
		dest.writeString(categoryIDTVShows);
		dest.writeString(ntpdomain);
		dest.writeString(vodCategoryList);
		dest.writeString(vodRecommendedUpCategoryId);
		dest.writeString(vodRecommendedUpDefaultNumber);
		dest.writeString(vodRecommendedDownCategoryId);
		dest.writeString(vodRecommendedDownDefaultNumber);
		dest.writeString(liveCategoryId);
		dest.writeString(reportEnable);
		dest.writeString(logServerSftpIp);
		dest.writeString(logServerSftpPort);
		dest.writeString(logServerSftpUser);
		dest.writeString(logServerSftpPassword);
		dest.writeString(logServerSftpPath);
		dest.writeString(searchHistoryNumber);
		dest.writeString(searchHotNumber);
		dest.writeString(searchAutoCompleteNumber);
		dest.writeString(searchVodCategoryId);
		// The raw strings are written, not the converted values that getters such as
		// getSearchHistoryNumber return, so the converted values are computed again on the
		// receiving side.
		dest.writeString(mCCMNC);
		dest.writeString(helpVideoCategoryId);
		dest.writeString(nPvrRecordLength);
		dest.writeString(ottIMPIP);
		dest.writeString(ottIMPPort);
		dest.writeString(imDomain);
		dest.writeString(swipeMinInterval);
		dest.writeString(NPVRRecordInstantAheadTime);
		dest.writeString(bookmarkStarttime);
		dest.writeString(bookmarkEndtime);
		dest.writeString(reminderSnoozeTime);
		dest.writeString(reminderAheadTime);
		dest.writeString(recordMinLenForNPVR);
		dest.writeString(vodCategoryIdList);
		dest.writeString(vodRecommendedCategoryId);
		dest.writeString(vodRecommendedFeaturedNumber);
		dest.writeString(vodRecommendedListNumber);
		dest.writeString(urlRegister);
		dest.writeString(callNumber);
		dest.writeString(address);
		dest.writeString(allowableLocationList);
		dest.writeString(pinSession);
		dest.writeString(topupURL);
		// Writing this field carries its value, including the initial "60", to the copy. The
		// copy's own initial value is overwritten on read.
		dest.writeString(audioChannelInterval);
		// urlRegister is written in this slot as well as earlier. The reader consumes a string at
		// the matching position, so this slot and its counterpart must stay aligned.
		dest.writeString(urlRegister);
		dest.writeString(bankPaymentUrl);
		dest.writeString(bankActionCode);
		dest.writeString(topupActionCode);
		dest.writeString(liveTvLabels);
		dest.writeString(recommendationLabels);
		dest.writeString(onDemandFirstRowCategoryId);
		dest.writeString(onDemandSecondRowCategoryId);

	}

	/**
	 * Rebuilds an instance by reading strings in the order writeToParcel wrote them. Each
	 * readString consumes the next written value, so the position in this list, not the field
	 * name, decides which value lands in which field.
	 */
	public CustomConfig(Parcel in)
	{

		sneUrl = in.readString();
		gameCategoryID = in.readString();
		profileParentControlID = in.readString();
		familyMemberServiceID4SOL = in.readString();
		googleAccountID = in.readString();
		newReleaseTypeId = in.readString();
		familyMemberServiceID4TINT = in.readString();
		familyPackServiceID4TINT = in.readString();
		channelCategoryID = in.readString();
		marketCategory = in.readString();
		onlineOrderEnable = in.readString();
		familyPackServiceID4SOL = in.readString();
		skippableCategoryID = in.readString();
		vodCategoryID = in.readString();
		rentExpiredTimeLength = in.readString();
		playHeartBitInterval = in.readString();
		numLimitForPopular = in.readString();
		channelReportTimeLength = in.readString();
		instantRecAheadTime = in.readString();
		netrixPushServerUrl = in.readString();
		gcmProjectId = in.readString();
		lCampaignPoster = in.readString();
		sCampaignPoster = in.readString();
		phoneCampaignPoster = in.readString();
		vodRecCategoryID = in.readString();
		channelRecCategoryID = in.readString();
		domainURL = in.readString();
		vodPosterCategoryID = in.readString();
		socialSharePrefixDomain = in.readString();
		socialShareLinkUrl = in.readString();
		searchEnable = in.readString();
		searchCategoryId = in.readString();
		categoryTvodID = in.readString();
		categorySvodID = in.readString();
		avatarPath = in.readString();
		avatarList = in.readString();
		ntpDomain = in.readString();
		ntpDomainBackup = in.readString();
		ntpDomainOTT = in.readString();
		upgradeDomain = in.readString();
		upgradeDomainBackup = in.readString();
		productsWithSTB = in.readString();
		reliantProductList = in.readString();
		ssc4LiveDelay = in.readString();
		stbDeviceGroup = in.readString();
		internetNTPServer = in.readString();
		channelNamespace = in.readString();
		lpsEnable = in.readString();
		ssc4ChannelEnable = in.readString();
		categoryIdLiveTV = in.readString();
		categoryIDPremier = in.readString();
		categoryIDMovies = in.readString();
		categoryIDTVShows = in.readString();
		// Restores the lower-case ntpdomain so the fallback in getNtpDomain works on the copy just
		// as it did on the source.
		ntpdomain = in.readString();
		vodCategoryList = in.readString();
		vodRecommendedUpCategoryId = in.readString();
		vodRecommendedUpDefaultNumber = in.readString();
		vodRecommendedDownCategoryId = in.readString();
		vodRecommendedDownDefaultNumber = in.readString();
		liveCategoryId = in.readString();
		reportEnable = in.readString();
		logServerSftpIp = in.readString();
		logServerSftpPort = in.readString();
		logServerSftpUser = in.readString();
		logServerSftpPassword = in.readString();
		logServerSftpPath = in.readString();
		searchHistoryNumber = in.readString();
		searchHotNumber = in.readString();
		searchAutoCompleteNumber = in.readString();
		searchVodCategoryId = in.readString();
		mCCMNC = in.readString();
		helpVideoCategoryId = in.readString();
		nPvrRecordLength = in.readString();
		ottIMPIP = in.readString();
		ottIMPPort = in.readString();
		imDomain = in.readString();
		swipeMinInterval = in.readString();
		NPVRRecordInstantAheadTime = in.readString();
		bookmarkStarttime = in.readString();
		bookmarkEndtime = in.readString();
		reminderSnoozeTime = in.readString();
		reminderAheadTime = in.readString();
		recordMinLenForNPVR = in.readString();
		vodCategoryIdList = in.readString();
		vodRecommendedCategoryId = in.readString();
		vodRecommendedFeaturedNumber = in.readString();
		vodRecommendedListNumber = in.readString();
		urlRegister = in.readString();
		callNumber = in.readString();
		address = in.readString();
		allowableLocationList = in.readString();
		pinSession = in.readString();
		topupURL = in.readString();
		// Replaces the initial "60" with the transmitted value. If the sender held null, the copy
		// holds null too.
		audioChannelInterval = in.readString();
		// The second read for urlRegister, matching the second write. The value read here is the
		// one the field finally keeps.
		urlRegister = in.readString();
		bankPaymentUrl = in.readString();
		bankActionCode = in.readString();
		topupActionCode = in.readString();
		liveTvLabels = in.readString();
		recommendationLabels = in.readString();
		onDemandFirstRowCategoryId = in.readString();
		// The last read matches the last write. Any field added to writeToParcel after
		// onDemandSecondRowCategoryId needs its read added after this line.
		onDemandSecondRowCategoryId = in.readString();

	}

	/**
	 * The Android Parcelable contract requires a public static field named CREATOR. The framework
	 * uses it to rebuild instances and arrays from a Parcel, so it must keep this name and type.
	 */
	public static final Parcelable.Creator<CustomConfig> CREATOR = new Parcelable.Creator<CustomConfig>()
	{
		@Override
		public CustomConfig[] newArray(int size)
		{
			// Returns an array of the requested size with every slot null. The framework fills the
			// slots itself.
			return new CustomConfig[size];
		}

		@Override
		public CustomConfig createFromParcel(Parcel in)
		{
			// Delegates to the Parcel constructor, which reads every field in writeToParcel's
			// order.
			return new CustomConfig(in);
		}
	};

	/**
	 * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
	 * one is needed for code that creates an empty instance, including the XML framework when it
	 * fills fields from parsed elements.
	 */
	public CustomConfig()
	{
	}

}
