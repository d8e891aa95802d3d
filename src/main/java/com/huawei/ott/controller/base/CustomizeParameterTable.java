/*
 * Groups string keys for customizable parameters under section comments such as login, payment,
 * channel categories and reporting. Each constant only holds the exact key text and nothing here
 * reads or checks a value, so a lookup through these keys is case sensitive and must match the
 * spelling exactly. Interface fields are implicitly public, static and final, so a class can use
 * them by qualified name or by implementing the interface.
 */
package com.huawei.ott.controller.base;

public interface CustomizeParameterTable {
    // LOGIN
    public static final String PROFILEPARENTCONTROLID = "profileParentControlID";
    /**
     * The keys here mix camel case with a capital ID suffix (categoryTvodID) and with Id in the
     * middle (categoryIdLiveTV), so copy each value as written rather than deriving it from the
     * constant name.
     */
    public static final String CATEGORYTVODID = "categoryTvodID";
    public static final String CATEGORYSVODID = "categorySvodID";
    public static final String CATEGORYIDTVSHOWS = "categoryIDTVShows";
    public static final String CATEGORYIDPREMIER = "categoryIDPremier";
    public static final String CATEGORYIDLIVETV = "categoryIdLiveTV";
    public static final String CATEGORYIDMOVIES = "categoryIDMovies";
    public static final String SKIPPABLECATEGORYID = "skippableCategoryID";
    /**
     * TT_USER_PASSWORD and TT_USER_NAME hold key names, not credentials, and their values start
     * with an upper-case TT, unlike the camel-case keys around them.
     */
    public static final String TT_USER_PASSWORD = "TTPassword";
    public static final String TT_USER_NAME = "TTUsername";
    public static final String VODPOSTERCATEGORYID = "vodPosterCategoryID";
    public static final String STBDEVICEGROUP = "stbDeviceGroup";
    public static final String LPSENABLE = "lpsEnable";

    // INITIALIZATION
    public static final String ADDRESS = "address";
    public static final String AVATARLIST = "avatarList";
    public static final String AVATARPATH = "avatarPath";
    public static final String OTTIMPPORT = "ottIMPPort";
    public static final String OTTIMPIP = "ottIMPIP";
    /**
     * MARKET_CATEGORY uses a lower-case, underscore-separated key, a different style from the rest
     * of this group.
     */
    public static final String MARKET_CATEGORY = "market_category";

    // SOCIAL NETWORK
    public static final String SOCIALSHAREPREFIXDOMAIN = "socialSharePrefixDomain";
    public static final String SOCIALSHARELINKURL = "socialShareLinkUrl";
    public static final String GCMPROJECTID = "GCMProjectID";

    // PAYMENT
    public static final String BANK_ACTION_CODE = "BANK_ACTIONCODE";
    /**
     * Payment keys use capitalized or upper-case text (BANK_ACTIONCODE above, URL_Register,
     * BankPaymentUrl, TopupUrl), and TOPUP_ACTION_CODE maps to TOPUP_ACTIONCODE without the inner
     * underscore.
     */
    public static final String URL_REGISTER = "URL_Register";
    public static final String BANKPAYMENT_URL = "BankPaymentUrl";
    public static final String TOPUP_ACTION_CODE = "TOPUP_ACTIONCODE";
    public static final String TOPUP_URL = "TopupUrl";



    // CHANNEL_CATEGORY
    public static final String CHANNELCATEGORYID = "channelCategoryID";
    public static final String CHANNELRECCATEGORYID = "channelRecCategoryID";
    public static final String VODCATEGORYID = "vodCategoryID";
    public static final String VODRECCATEGORYID = "vodRecCategoryID";
    public static final String VODCATEGORYLIST = "vodCategoryList";
    /**
     * Several keys here look alike but are distinct strings: vodRecCategoryID,
     * vod_recommended_categoryId, vodRecommendedUpCategoryId and vodRecommendedDownCategoryId are
     * four separate keys, so using one in place of another finds a different entry.
     */
    public static final String VOD_RECOM_CATEGORYID = "vod_recommended_categoryId";
    public static final String VOD_CATEGORYID_LIST = "vod_categoryId_list";
    public static final String LIVECATEGORYID = "liveCategoryId";
    /**
     * LIVECATEGORYID and LIVE_CATEGORYID differ by an underscore and a capital L (liveCategoryId
     * versus Live_categoryId), so they name two different keys.
     */
    public static final String LIVE_CATEGORYID = "Live_categoryId";
    public static final String VODRECOMMENDEDUPCATEGORYID = "vodRecommendedUpCategoryId";
    public static final String VODRECOMMENDEDDOWNCATEGORYID = "vodRecommendedDownCategoryId";
    public static final String SEARCHCATEGORYID = "searchCategoryId";
    /**
     * The search keys searchCategoryId, search_vod_categoryId and searchVodCategoryId are three
     * distinct strings.
     */
    public static final String SEARCH_VOD_CATEGORYID = "search_vod_categoryId";
    public static final String SEARCHVODCATEGORYID = "searchVodCategoryId";
    public static final String HELPVIDEOCATEGORYID = "helpVideoCategoryId";
    public static final String GAMECATEGORYID = "gameCategoryID";
    public static final String SERIESCATEGORYID = "seriesCategoryID";

    // Configuration
    public static final String DOMAINURL = "domainURL";
    public static final String AUDIO_CHANNEL_INTERVAL = "audioChannelInterval";

    // RESOURCE
    public static final String SNEURL = "sneUrl";
    public static final String INTERNETNTPSERVER = "internetNTPServer";
    public static final String IMDOMAIN = "imDomain";
    public static final String NETRIXPUSHSERVERURL = "netrixPushServerUrl";
    public static final String GOOGLEACCOUNTID = "googleAccountID";

    // PARAMETER
    public static final String CHANNELNAMESPACE = "channelNamespace";
    public static final String CHANNELREPORTTIMELENGTH = "channelReportTimeLength";
    /**
     * The constant name drops a word: VODRECOMMENDEDUPNUMBER maps to
     * vodRecommendedUpDefaultNumber, and the Down constant below does the same.
     */
    public static final String VODRECOMMENDEDUPNUMBER= "vodRecommendedUpDefaultNumber";
    public static final String VODRECOMMENDEDDOWNNUMBER = "vodRecommendedDownDefaultNumber";
    /**
     * This value is all lower case (npvrrecordlength), while the next one is camel case with NPVR
     * at the end.
     */
    public static final String NPVR_RECORD_LENGTH = "npvrrecordlength";
    public static final String NPVR_RECORD_MIN_LENGTH = "recordMinLenForNPVR";
    public static final String IPTVNAMESPACE = "iptvNameSpace";
    public static final String RELIANTPRODUCTLIST = "reliantProductList";
    public static final String PLAYHEARTBITINTERVAL = "playHeartBitInterval";

    // message center
    public static final String NEW_RELEASE_TYPEID = "new_release_typeid";
    public static final String FAMILYMEMBERSERVICEID4SOL = "familyMemberServiceID4SOL";
    public static final String FAMILYMEMBERSERVICEID4TINT = "familyMemberServiceID4TINT";
    public static final String FAMILYPACKSERVICEID4SOL = "familyPackServiceID4SOL";
    public static final String FAMILYPACKSERVICEID4TINT = "familyPackServiceID4TINT";

    //profile
    public static final String MCCMNC = "mCCMNC";
    public static final String SEARCHAUTOCOMPLETENUMBER = "searchAutoCompleteNumber";
    public static final String SEARCHHISTORYNUMBER = "searchHistoryNumber";
    public static final String SEARCHHOTNUMBER = "searchHotNumber";
    public static final String INSTANTRECAHEADTIME = "instantRecAheadTime";
    public static final String NUMLIMITFORPOPULAR = "numLimitForPopular";


    //epg
    public static final String SWIPEMININTERVAL = "swipeMinInterval";

    //parental control
    public static final String AllOWABLELOCATIONLIST = "allowableLocationList";


    //search
    public static final String SEARCHENABLE = "searchEnable";

    //recommendation
    public static final String RENTEXPIREDTIMELENGTH = "rentExpiredTimeLength";

    //report
    public static final String REPORTENABLE = "reportEnable";
    public static final String LOGSERVERSFTPUSER = "logServerSftpUser";
    /**
     * Like the TT keys, the SFTP user and password constants name keys, and this interface holds
     * no credential values.
     */
    public static final String LOGSERVERSFTPPASSWORD = "logServerSftpPassword";
    public static final String LOGSERVERSFTPPATH = "logServerSftpPath";
    public static final String LOGSERVERSFTPPORT = "logServerSftpPort";
    public static final String LOGSERVERSFTPIP = "logServerSftpIp";

    //ssc4
    public static final String SSC4LIVEDELAY = "ssc4LiveDelay";
    public static final String SSC4CHANNELENABLE = "ssc4ChannelEnable";

    //uipd
    public static final String NTPDOMAIN = "ntpdomain";
    /**
     * The primary key above is all lower case (ntpdomain), but this backup key is capitalized as
     * ntpDomainBackup.
     */
    public static final String NTPDOMAINBACKUP = "ntpDomainBackup";
    public static final String UPGRADEDOMAIN = "upgradeDomain";
    public static final String UPGRADEDOMAINBACKUP = "upgradeDomainBackup";
    public static final String ONLINEORDERENABLE = "onlineOrderEnable";
    public static final String PRODUCTSWITHSTB = "productsWithSTB";
    /**
     * The value call_number is the same text that ErrorCode replaces with the configured phone
     * number inside error messages, but ErrorCode uses its own literal rather than this constant.
     */
    public static final String CALL_NUMBER = "call_number";

    //success banner
    public static final String SCAMPAIGNPOSTER = "SCampaignPoster";
    /**
     * The three campaign poster keys differ only by their leading S, L or PHONE prefix.
     */
    public static final String LCAMPAIGNPOSTER = "LCampaignPoster";
    public static final String PHONECAMPAIGNPOSTER = "PHONECampaignPoster";
}
