/*
 * Copies a fixed set of CustomConfig fields into the ParameterHelper key-value store, and rebuilds
 * a CustomConfig from that store. saveCustomizeConfig writes each getter's value under a literal
 * string key. getCustomizeConfig reads the same keys back into a new object, so the two methods
 * share state only through ParameterHelper and must spell every key identically. All values travel
 * as strings except rentExpiredTimeLength, which goes through the int accessors. Calling
 * getCustomizeConfig before anything has been saved gives an object filled with defaults, mostly
 * empty strings.
 */
package com.huawei.ott.controller.base;

import com.huawei.ott.model.mem.cache.ParameterHelper;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.utils.DebugLog;

/**
 * Holds no instance state, only two static methods. Any link between a save and a later load lives
 * entirely in ParameterHelper.
 */
public class CustomizeConfigUtil {

	/**
	 * Passed to DebugLog by both methods, so their messages share one tag.
	 */
	private static final String TAG = "CustomizeConfigUtil";

	/**
	 * Writes the fields one after another with no rollback. If a getter or a setStringData call
	 * throws partway, keys written before that point keep their new values, later keys keep
	 * whatever they held before, and the success message is not logged. A null customConfig throws
	 * a NullPointerException at the first getter, before anything is written.
	 */
	public static void saveCustomizeConfig(CustomConfig customConfig) {
		// Each key string here is the contract with the matching read in getCustomizeConfig.
		// Renaming a key on one side only makes the loader fall back to its default for that
		// field, with no error raised.
		ParameterHelper.setStringData("avatarList", customConfig.getAvatarList());
		ParameterHelper.setStringData("avatarPath", customConfig.getAvatarPath());
		ParameterHelper.setStringData("categoryIdLiveTV", customConfig.getCategoryIdLiveTV());
		ParameterHelper.setStringData("categoryIDMovies", customConfig.getCategoryIDMovies());
		ParameterHelper.setStringData("categoryIDPremier", customConfig.getCategoryIDPremier());
		ParameterHelper.setStringData("categoryIDTVShows", customConfig.getCategoryIDTVShows());
		ParameterHelper.setStringData("categorySvodID", customConfig.getCategorySvodID());
		ParameterHelper.setStringData("categoryTvodID", customConfig.getCategoryTvodID());
		ParameterHelper.setStringData("channelCategoryID", customConfig.getChannelCategoryID());
		ParameterHelper.setStringData("channelNamespace", customConfig.getChannelNamespace());
		ParameterHelper.setStringData("channelRecCategoryID", customConfig.getChannelRecCategoryID());
		ParameterHelper.setStringData("channelReportTimeLength", customConfig.getChannelReportTimeLength());
		ParameterHelper.setStringData("domainURL", customConfig.getDomainURL());
		ParameterHelper.setStringData("familyMemberServiceID4SOL", customConfig.getFamilyMemberServiceID4SOL());
		ParameterHelper.setStringData("familyMemberServiceID4TINT", customConfig.getFamilyMemberServiceID4TINT());
		ParameterHelper.setStringData("familyPackServiceID4SOL", customConfig.getFamilyPackServiceID4SOL());
		ParameterHelper.setStringData("familyPackServiceID4TINT", customConfig.getFamilyPackServiceID4TINT());
		ParameterHelper.setStringData("gameCategoryID", customConfig.getGameCategoryID());
		// Keys follow no single naming style (GCMProjectID, market_category, ntpdomain,
		// LCampaignPoster). When adding or moving a field, copy the key exactly as written on the
		// other side rather than deriving it from the getter name.
		ParameterHelper.setStringData("GCMProjectID", customConfig.getGcmProjectId());
		ParameterHelper.setStringData("googleAccountID", customConfig.getGoogleAccountID());
		ParameterHelper.setStringData("helpVideoCategoryId", customConfig.getHelpVideoCategoryId());
		ParameterHelper.setStringData("instantRecAheadTime", customConfig.getInstantRecAheadTime());
		ParameterHelper.setStringData("internetNTPServer", customConfig.getInternetNTPServer());
		ParameterHelper.setStringData("iptvNameSpace", customConfig.getIptvNameSpace());
		ParameterHelper.setStringData("LCampaignPoster", customConfig.getlCampaignPoster());
		ParameterHelper.setStringData("liveCategoryId", customConfig.getLiveCategoryId());
		ParameterHelper.setStringData("logServerSftpIp", customConfig.getLogServerSftpIp());
		ParameterHelper.setStringData("logServerSftpPassword", customConfig.getLogServerSftpPassword());
		ParameterHelper.setStringData("logServerSftpPath", customConfig.getLogServerSftpPath());
		ParameterHelper.setStringData("logServerSftpPort", customConfig.getLogServerSftpPort());
		ParameterHelper.setStringData("logServerSftpUser", customConfig.getLogServerSftpUser());
		ParameterHelper.setStringData("lpsEnable", customConfig.getLpsEnable());
		ParameterHelper.setStringData("market_category", customConfig.getMarketCategory());
		ParameterHelper.setStringData("mCCMNC", customConfig.getmCCMNC());
		ParameterHelper.setStringData("netrixPushServerUrl", customConfig.getNetrixPushServerUrl());
		ParameterHelper.setStringData("new_release_typeid", customConfig.getNewReleaseTypeId());
		ParameterHelper.setStringData("ntpdomain", customConfig.getNtpDomain());
		ParameterHelper.setStringData("ntpDomainBackup", customConfig.getNtpDomainBackup());
		ParameterHelper.setStringData("numLimitForPopular", customConfig.getNumLimitForPopular());
		ParameterHelper.setStringData("onlineOrderEnable", customConfig.getOnlineOrderEnable());
		ParameterHelper.setStringData("PHONECampaignPoster", customConfig.getPhoneCampaignPoster());
		ParameterHelper.setStringData("playHeartBitInterval", customConfig.getPlayHeartBitInterval());
		ParameterHelper.setStringData("productsWithSTB", customConfig.getProductsWithSTB());
		ParameterHelper.setStringData("profileParentControlID", customConfig.getProfileParentControlID());
		ParameterHelper.setStringData("reliantProductList", customConfig.getReliantProductList());
		// The only field written through setIntData; the read side uses getIntData. The two sides
		// must switch accessors together if this field ever moves to string storage.
		ParameterHelper.setIntData("rentExpiredTimeLength", customConfig.getRentExpiredTimeLength());
		ParameterHelper.setStringData("reportEnable", customConfig.getReportEnable());
		ParameterHelper.setStringData("SCampaignPoster", customConfig.getSCampaignPoster());
		ParameterHelper.setStringData("searchAutoCompleteNumber", customConfig.getSearchAutoCompleteNumber());
		ParameterHelper.setStringData("searchCategoryId", customConfig.getSearchCategoryId());
		ParameterHelper.setStringData("searchEnable", customConfig.getSearchEnable());
		ParameterHelper.setStringData("searchHistoryNumber", customConfig.getSearchHistoryNumber());
		ParameterHelper.setStringData("searchHotNumber", customConfig.getSearchHotNumber());
		ParameterHelper.setStringData("searchVodCategoryId", customConfig.getSearchVodCategoryId());
		ParameterHelper.setStringData("seriesCategoryID", customConfig.getSeriesCategoryID());
		ParameterHelper.setStringData("skippableCategoryID", customConfig.getSkippableCategoryID());
		ParameterHelper.setStringData("sneUrl", customConfig.getSneUrl());
		ParameterHelper.setStringData("socialShareLinkUrl", customConfig.getSocialShareLinkUrl());
		ParameterHelper.setStringData("socialSharePrefixDomain", customConfig.getSocialSharePrefixDomain());
		ParameterHelper.setStringData("ssc4ChannelEnable", customConfig.getSsc4ChannelEnable());
		ParameterHelper.setStringData("ssc4LiveDelay", customConfig.getSsc4LiveDelay());
		ParameterHelper.setStringData("stbDeviceGroup", customConfig.getStbDeviceGroup());
		ParameterHelper.setStringData("upgradeDomain", customConfig.getUpgradeDomain());
		ParameterHelper.setStringData("upgradeDomainBackup", customConfig.getUpgradeDomainBackup());
		ParameterHelper.setStringData("vodCategoryID", customConfig.getVodCategoryID());
		ParameterHelper.setStringData("vodCategoryList", customConfig.getVodCategoryList());
		ParameterHelper.setStringData("vodPosterCategoryID", customConfig.getVodPosterCategoryID());
		ParameterHelper.setStringData("vodRecCategoryID", customConfig.getVodRecCategoryID());
		ParameterHelper.setStringData("vodRecommendedDownCategoryId", customConfig.getVodRecommendedDownCategoryId());
		ParameterHelper.setStringData("vodRecommendedUpCategoryId", customConfig.getVodRecommendedUpCategoryId());
		// Wrapped only for line length; the key is the same one read in getCustomizeConfig.
		ParameterHelper.setStringData("vodRecommendedDownDefaultNumber",
				customConfig.getVodRecommendedDownDefaultNumber());
		ParameterHelper.setStringData("vodRecommendedUpDefaultNumber", customConfig.getVodRecommendedUpDefaultNumber());
		ParameterHelper.setStringData("swipeMinInterval", customConfig.getSwipeMinInterval());
		ParameterHelper.setStringData("imDomain", customConfig.getImDomain());
		ParameterHelper.setStringData("ottIMPPort", customConfig.getOttIMPPort());
		ParameterHelper.setStringData("ottIMPIP", customConfig.getOttIMPIP());
		ParameterHelper.setStringData("recordMinLenForNPVR", customConfig.getRecordMinLenForNPVR());
		ParameterHelper.setStringData("npvrrecordlength", customConfig.getNPVRRecordLength());
		ParameterHelper.setStringData("call_number", customConfig.getCallNumber());
		ParameterHelper.setStringData("address", customConfig.getAddress());
		ParameterHelper.setStringData("vod_categoryId_list", customConfig.getVodCategoryIdList());
		ParameterHelper.setStringData("vod_recommended_categoryId", customConfig.getVodRecommendedCategoryId());
		// The same getLiveCategoryId value is stored a second time under Live_categoryId. Right
		// after a save, both keys hold equal values, and the loader reads both keys with the later
		// read winning.
		ParameterHelper.setStringData("Live_categoryId", customConfig.getLiveCategoryId());
		// As with Live_categoryId, getSearchVodCategoryId is also saved under
		// search_vod_categoryId, so both keys agree after a save.
		ParameterHelper.setStringData("search_vod_categoryId", customConfig.getSearchVodCategoryId());
		ParameterHelper.setStringData("allowableLocationList", customConfig.getAllowableLocationList());
		ParameterHelper.setStringData("audioChannelInterval", customConfig.getAudioChannelInterval());
		// The remaining keys again mix casing and underscores (TopupUrl, URL_Register,
		// BANK_ACTIONCODE). Their read-side counterparts must match exactly.
		ParameterHelper.setStringData("TopupUrl", customConfig.getTopupURL());
		ParameterHelper.setStringData("URL_Register", customConfig.getUrlRegister());
		ParameterHelper.setStringData("BankPaymentUrl", customConfig.getBankPaymentUrl());
		ParameterHelper.setStringData("TTUsername", customConfig.getTtUserName());
		ParameterHelper.setStringData("TTPassword", customConfig.getTtPassword());
		ParameterHelper.setStringData("BANK_ACTIONCODE", customConfig.getBankActionCode());
		ParameterHelper.setStringData("TOPUP_ACTIONCODE", customConfig.getTopupActionCode());
		// Reached only when every write above returned without throwing.
		DebugLog.debug(TAG, "saveCustomizeConfig success");
	}

	/**
	 * Returns a new CustomConfig on each call. Changing the returned object does not touch the
	 * store until it is passed back to saveCustomizeConfig.
	 */
	public static CustomConfig getCustomizeConfig() {
		// Fields of CustomConfig that have no read line below keep whatever the CustomConfig
		// constructor gives them.
		CustomConfig customConfig = new CustomConfig();
		// Missing keys default to the empty string. A field that was never saved therefore looks
		// the same as one saved as "", so callers should test for emptiness.
		customConfig.setAvatarList(ParameterHelper.getStringData("avatarList", ""));
		customConfig.setAvatarPath(ParameterHelper.getStringData("avatarPath", ""));
		customConfig.setCategoryIdLiveTV(ParameterHelper.getStringData("categoryIdLiveTV", ""));
		customConfig.setCategoryIDMovies(ParameterHelper.getStringData("categoryIDMovies", ""));
		customConfig.setCategoryIDPremier(ParameterHelper.getStringData("categoryIDPremier", ""));
		customConfig.setCategoryIDTVShows(ParameterHelper.getStringData("categoryIDTVShows", ""));
		customConfig.setCategorySvodID(ParameterHelper.getStringData("categorySvodID", ""));
		customConfig.setCategoryTvodID(ParameterHelper.getStringData("categoryTvodID", ""));
		customConfig.setChannelCategoryID(ParameterHelper.getStringData("channelCategoryID", ""));
		customConfig.setChannelNamespace(ParameterHelper.getStringData("channelNamespace", ""));
		customConfig.setChannelRecCategoryID(ParameterHelper.getStringData("channelRecCategoryID", ""));
		customConfig.setChannelReportTimeLength(ParameterHelper.getStringData("channelReportTimeLength", ""));
		customConfig.setDomainURL(ParameterHelper.getStringData("domainURL", ""));
		customConfig.setFamilyMemberServiceID4SOL(ParameterHelper.getStringData("familyMemberServiceID4SOL", ""));
		customConfig.setFamilyMemberServiceID4TINT(ParameterHelper.getStringData("familyMemberServiceID4TINT", ""));
		customConfig.setFamilyPackServiceID4SOL(ParameterHelper.getStringData("familyPackServiceID4SOL", ""));
		customConfig.setFamilyPackServiceID4TINT(ParameterHelper.getStringData("familyPackServiceID4TINT", ""));
		customConfig.setGameCategoryID(ParameterHelper.getStringData("gameCategoryID", ""));
		customConfig.setGcmProjectId(ParameterHelper.getStringData("GCMProjectID", ""));
		customConfig.setGoogleAccountID(ParameterHelper.getStringData("googleAccountID", ""));
		customConfig.setHelpVideoCategoryId(ParameterHelper.getStringData("helpVideoCategoryId", ""));
		customConfig.setInstantRecAheadTime(ParameterHelper.getStringData("instantRecAheadTime", ""));
		customConfig.setInternetNTPServer(ParameterHelper.getStringData("internetNTPServer", ""));
		customConfig.setIptvNameSpace(ParameterHelper.getStringData("iptvNameSpace", ""));
		// The setter is spelled setlCampaignPoster, but the key LCampaignPoster is what ties this
		// read to the save side. The setter name plays no part in that link.
		customConfig.setlCampaignPoster(ParameterHelper.getStringData("LCampaignPoster", ""));
		customConfig.setLiveCategoryId(ParameterHelper.getStringData("liveCategoryId", ""));
		customConfig.setLogServerSftpIp(ParameterHelper.getStringData("logServerSftpIp", ""));
		customConfig.setLogServerSftpPassword(ParameterHelper.getStringData("logServerSftpPassword", ""));
		customConfig.setLogServerSftpPath(ParameterHelper.getStringData("logServerSftpPath", ""));
		customConfig.setLogServerSftpPort(ParameterHelper.getStringData("logServerSftpPort", ""));
		customConfig.setLogServerSftpUser(ParameterHelper.getStringData("logServerSftpUser", ""));
		customConfig.setLpsEnable(ParameterHelper.getStringData("lpsEnable", ""));
		customConfig.setMarketCategory(ParameterHelper.getStringData("market_category", ""));
		customConfig.setmCCMNC(ParameterHelper.getStringData("mCCMNC", ""));
		customConfig.setNetrixPushServerUrl(ParameterHelper.getStringData("netrixPushServerUrl", ""));
		customConfig.setNewReleaseTypeId(ParameterHelper.getStringData("new_release_typeid", ""));
		customConfig.setNtpDomain(ParameterHelper.getStringData("ntpdomain", ""));
		customConfig.setNtpDomainBackup(ParameterHelper.getStringData("ntpDomainBackup", ""));
		customConfig.setNumLimitForPopular(ParameterHelper.getStringData("numLimitForPopular", ""));
		customConfig.setOnlineOrderEnable(ParameterHelper.getStringData("onlineOrderEnable", ""));
		customConfig.setPhoneCampaignPoster(ParameterHelper.getStringData("PHONECampaignPoster", ""));
		customConfig.setPlayHeartBitInterval(ParameterHelper.getStringData("playHeartBitInterval", ""));
		customConfig.setProductsWithSTB(ParameterHelper.getStringData("productsWithSTB", ""));
		customConfig.setProfileParentControlID(ParameterHelper.getStringData("profileParentControlID", ""));
		customConfig.setReliantProductList(ParameterHelper.getStringData("reliantProductList", ""));
		// Read with getIntData and a default of 0, then turned into text. An absent value comes
		// back as "0" rather than the "" the other fields use. For example, a stored 30 is
		// returned as "30".
		customConfig.setRentExpiredTimeLength(String.valueOf(ParameterHelper.getIntData("rentExpiredTimeLength", 0)));
		customConfig.setReportEnable(ParameterHelper.getStringData("reportEnable", ""));
		customConfig.setSCampaignPoster(ParameterHelper.getStringData("SCampaignPoster", ""));
		customConfig.setSearchAutoCompleteNumber(ParameterHelper.getStringData("searchAutoCompleteNumber", ""));
		customConfig.setSearchCategoryId(ParameterHelper.getStringData("searchCategoryId", ""));
		customConfig.setSearchEnable(ParameterHelper.getStringData("searchEnable", ""));
		customConfig.setSearchHistoryNumber(ParameterHelper.getStringData("searchHistoryNumber", ""));
		customConfig.setSearchHotNumber(ParameterHelper.getStringData("searchHotNumber", ""));
		customConfig.setSearchVodCategoryId(ParameterHelper.getStringData("searchVodCategoryId", ""));
		customConfig.setSeriesCategoryID(ParameterHelper.getStringData("seriesCategoryID", ""));
		customConfig.setSkippableCategoryID(ParameterHelper.getStringData("skippableCategoryID", ""));
		customConfig.setSneUrl(ParameterHelper.getStringData("sneUrl", ""));
		customConfig.setSocialShareLinkUrl(ParameterHelper.getStringData("socialShareLinkUrl", ""));
		customConfig.setSocialSharePrefixDomain(ParameterHelper.getStringData("socialSharePrefixDomain", ""));
		customConfig.setSsc4ChannelEnable(ParameterHelper.getStringData("ssc4ChannelEnable", ""));
		customConfig.setSsc4LiveDelay(ParameterHelper.getStringData("ssc4LiveDelay", ""));
		customConfig.setStbDeviceGroup(ParameterHelper.getStringData("stbDeviceGroup", ""));
		customConfig.setUpgradeDomain(ParameterHelper.getStringData("upgradeDomain", ""));
		customConfig.setUpgradeDomainBackup(ParameterHelper.getStringData("upgradeDomainBackup", ""));
		customConfig.setVodCategoryID(ParameterHelper.getStringData("vodCategoryID", ""));
		customConfig.setVodCategoryList(ParameterHelper.getStringData("vodCategoryList", ""));
		customConfig.setVodPosterCategoryID(ParameterHelper.getStringData("vodPosterCategoryID", ""));
		customConfig.setVodRecCategoryID(ParameterHelper.getStringData("vodRecCategoryID", ""));
		customConfig.setVodRecommendedDownCategoryId(ParameterHelper.getStringData("vodRecommendedDownCategoryId", ""));
		customConfig.setVodRecommendedUpCategoryId(ParameterHelper.getStringData("vodRecommendedUpCategoryId", ""));
		// The key here must stay character-for-character equal to the one in saveCustomizeConfig.
		// A typo in either copy silently yields "" for this field.
		customConfig.setVodRecommendedDownDefaultNumber(ParameterHelper.getStringData("vodRecommendedDownDefaultNumber",
				""));
		customConfig.setVodRecommendedUpDefaultNumber(ParameterHelper.getStringData("vodRecommendedUpDefaultNumber", ""));
		customConfig.setSwipeMinInterval(ParameterHelper.getStringData("swipeMinInterval", ""));
		customConfig.setImDomain(ParameterHelper.getStringData("imDomain", ""));
		customConfig.setOttIMPPort(ParameterHelper.getStringData("ottIMPPort", ""));
		customConfig.setOttIMPIP(ParameterHelper.getStringData("ottIMPIP", ""));
		customConfig.setRecordMinLenForNPVR(ParameterHelper.getStringData("recordMinLenForNPVR", ""));
		customConfig.setNPVRRecordLength(ParameterHelper.getStringData("npvrrecordlength", ""));
		customConfig.setCallNumber(ParameterHelper.getStringData("call_number", ""));
		customConfig.setAddress(ParameterHelper.getStringData("address", ""));
		customConfig.setVodCategoryIdList(ParameterHelper.getStringData("vod_categoryId_list", ""));
		customConfig.setVodRecommendedCategoryId(ParameterHelper.getStringData("vod_recommended_categoryId", ""));
		// This second call to setLiveCategoryId overwrites the value read from liveCategoryId
		// above. When the two keys disagree, for instance if other code wrote only liveCategoryId,
		// the caller sees the Live_categoryId value, or "" if that key is absent. Swapping the
		// order of these reads changes which key wins.
		customConfig.setLiveCategoryId(ParameterHelper.getStringData("Live_categoryId", ""));
		// Likewise, search_vod_categoryId is read last and replaces the value taken from
		// searchVodCategoryId, so an empty or absent search_vod_categoryId clears that field.
		customConfig.setSearchVodCategoryId(ParameterHelper.getStringData("search_vod_categoryId", ""));
		customConfig.setAllowableLocationList(ParameterHelper.getStringData("allowableLocationList", ""));
		customConfig.setAudioChannelInterval(ParameterHelper.getStringData("audioChannelInterval", ""));
		customConfig.setTopupURL(ParameterHelper.getStringData("TopupUrl", ""));
		customConfig.setUrlRegister(ParameterHelper.getStringData("URL_Register", ""));
		customConfig.setBankPaymentUrl(ParameterHelper.getStringData("BankPaymentUrl", ""));
		customConfig.setTtUserName(ParameterHelper.getStringData("TTUsername", ""));
		customConfig.setTtPassword(ParameterHelper.getStringData("TTPassword", ""));
		// Unlike the other string fields, the two action codes default to non-empty values when
		// nothing is saved: "0" here and "2" on the next line. Any code comparing these codes sees
		// those defaults on a fresh store.
		customConfig.setBankActionCode(ParameterHelper.getStringData("BANK_ACTIONCODE", "0"));
		customConfig.setTopupActionCode(ParameterHelper.getStringData("TOPUP_ACTIONCODE", "2"));
		// Logged on every return, even when no key was present and the object holds only defaults.
		DebugLog.debug(TAG, "getCustomizeConfig success");
		return customConfig;
	}

}
