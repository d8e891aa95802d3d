package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Represents the channel item
 * 
 */
@Root(name = "Channel", strict = false)
public class Channel implements Serializable, Parcelable {

    /**
     * Fixed identifier for Java serialization. Changing it makes previously serialized Channel
     * objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 994174915592833063L;

    /**
     * Every element is optional and the root is non-strict. Unknown elements are skipped, and an
     * element missing from the XML leaves its field at the Java default: null for strings, objects
     * and lists, 0 for ints, false for booleans. For primitive fields a caller cannot tell an
     * absent element from an explicit 0 or false.
     */
    @Element(name = "id", required = false)
    private String channelId;

    @Element(name = "name", required = false)
    private String channelName;

    @Element(name = "introduce", required = false)
    private String channelIntroduce;

    @Element(name = "previewenable", required = false)
    private boolean channelPreviewEnable;

    @Element(name = "previewlength", required = false)
    private int channelPreviewLength;

    @Element(name = "previewcount", required = false)
    private int channelPreviewCount;

    @Element(name = "multicastsourceip", required = false)
    private String channelMulticastSourceIp;

    @Element(name = "haspip", required = false)
    private boolean channelHaspIp;

    @Element(name = "pipmulticastip", required = false)
    private String channelPipMulticastIp;

    @Element(name = "pipmulticastport", required = false)
    private int channelPipMulticastPort;

    @Element(name = "pipmulticastsourceip", required = false)
    private String channelPipMulticastSourceIp;

    @Element(name = "pipfccenable", required = false)
    private int channelPipFccEnable;

    @Element(name = "status", required = false)
    private int channelStatus;

    @Element(name = "channo", required = false)
    private String channelNumber;

    /**
     * Kept as an int rather than a boolean, so getFccEnable returns the raw number from the XML
     * and interpreting it is left to the caller.
     */
    @Element(name = "fccenable", required = false)
    private int channelFccEnable;

    @Element(name = "encrypt", required = false)
    private boolean channelEncrypt;

    @Element(name = "bitrate", required = false)
    private int channelBitrate;

    @Element(name = "playurl", required = false)
    private String channelPlayUrl;

    @Element(name = "definition", required = false)
    private int channelDefinition;

    @Element(name = "iscpvr", required = false)
    private boolean channelIsCpvr;

    @Element(name = "ispltv", required = false)
    private boolean channelIsPltv;

    @Element(name = "pltvlength", required = false)
    private int channelPltvLength;

    @Element(name = "istvod", required = false)
    private boolean channelIstTod;

    @Element(name = "islocaltimeshift", required = false)
    private boolean channelIsLocalTimeshift;

    @Element(name = "isfavorited", required = false)
    private boolean channelIsFavorited;

    @Element(name = "ratingid", required = false)
    private int channelRatingId;

    @Element(name = "issubscribed", required = false)
    private boolean channelIsSubscribed;

    @Element(name = "isppv", required = false)
    private boolean channelIsPpv;

    @Element(name = "cpvrsubscribed", required = false)
    private boolean channelCpvrSubscribed;

    @Element(name = "recordlength", required = false)
    private int channelRrecordLength;

    @Element(name = "slstype", required = false)
    private int channelSlsType;

    @Element(name = "pltvsubscribed", required = false)
    private boolean channelPltvSubscribed;

    @Element(name = "localtimeshiftsubscribed", required = false)
    private boolean channelLocalTimeshiftSubscribed;

    @Element(name = "tvodsubscribed", required = false)
    private boolean channelTvodSubscribed;

    @Element(name = "pipbitrate", required = false)
    private int channelPipBitrate;

    @Element(name = "HDCPEnable", required = false)
    private boolean channelHdcpEnable;

    @Element(name = "languages", required = false)
    private String channelLanguages;

    @Element(name = "macrovision", required = false)
    private int channelMacrovision;

    @Element(name = "statictimes", required = false)
    private int channelStaticTimes;

    @Element(name = "averagescore", required = false)
    private int channelAverageScore;

    @Element(name = "isnpvr", required = false)
    private boolean channelIsNpvr;

    @Element(name = "npvrlength", required = false)
    private int channelNpvrLength;

    /**
     * Stored as an int although it also has boolean accessors. isNpvrSubscribed counts only the
     * value 1 as subscribed, while getNpvrSubscribed and the int setter pass the raw number
     * through. The parcel carries the int, so a value such as 2 survives a round trip unchanged.
     */
    @Element(name = "npvrsubscribed", required = false)
    private int channelNpvrSubscribed;

    @Element(name = "dvbInfo", required = false)
    private DvbInfo channelDvbInfo;

    @Element(name = "mediaid", required = false)
    private String channelMediaId;

    @Element(name = "price", required = false)
    private String channelPrice;

    @Element(name = "supportTerminal", required = false)
    private String channelSupportTerminal;

    @Element(name = "fileFormat", required = false)
    private int channelFileFormat;

    @Element(name = "CGMSA", required = false)
    private int channelCgmsa;

    @Element(name = "playEnable", required = false)
    private boolean channelPlayEnable;

    @Element(name = "blockedNetwork", required = false)
    private String channelBlockedNetwork;

    @Element(name = "inCondition", required = false)
    private String channelInCondition;

    @ElementList(name = "deviceGroups", required = false)
    private List<DeviceGroup> channelDeviceGroups;

    @ElementList(name = "restrictions", required = false)
    private List<NamedParameter> channelRestrictions;

    @Element(name = "picture", required = false)
    private Picture channelPicture;

    @Element(name = "type", required = false)
    private ContentType channelContentType;

    @Element(name = "logo", required = false)
    private ChannelLogo channelLogo;

    @ElementList(name = "subscribeType", required = false)
    private List<NamedParameter> channelSubscribeType;

    /**
     * @return the subscribeType
     */
    public List<NamedParameter> getChannelSubscribeType()
    {
        // Returns the stored list itself, not a copy. Changes made by the caller show up in this
        // channel and in any later parcel write, and the list setters likewise keep the caller's
        // list. A list absent from the XML comes back as null, not empty.
        return channelSubscribeType;
    }

    /**
     * @param subscribeType
     *            the subscribeType to set
     */
    public void setChannelSubscribeType(List<NamedParameter> subscribeType)
    {
        this.channelSubscribeType = subscribeType;
    }

    /**
     * @return the blockedNetwork
     */
    public String getBlockedNetwork() {
        return channelBlockedNetwork;
    }

    /**
     * @param blockedZone
     *            the blockedNetwork to set
     */
    public void setBlockedNetwork(String blockedZone) {
        this.channelBlockedNetwork = blockedZone;
    }

    /**
     * @return the inCondition
     */
    public String getInCondition() {
        return channelInCondition;
    }

    /**
     * @param inCondition
     *            the inCondition to set
     */
    public void setInCondition(String inCondition) {
        this.channelInCondition = inCondition;
    }

    /**
     * @return the playEnable
     */
    public boolean isPlayEnable() {
        return channelPlayEnable;
    }

    /**
     * @param playEnable the playEnable to set
     */
    public void setPlayEnable(boolean playEnable) {
        this.channelPlayEnable = playEnable;
    }

    /**
     * @return the deviceGroups
     */
    public List<DeviceGroup> getDeviceGroups() {
        return channelDeviceGroups;
    }

    /**
     * @param deviceGroups
     *            the deviceGroups to set
     */
    public void setDeviceGroups(List<DeviceGroup> deviceGroups) {
        this.channelDeviceGroups = deviceGroups;
    }

    /**
     * @return the restrictions
     */
    public List<NamedParameter> getRestrictions() {
        return channelRestrictions;
    }

    /**
     * @param restrictions
     *            the restrictions to set
     */
    public void setRestrictions(List<NamedParameter> restrictions) {
        this.channelRestrictions = restrictions;
    }

    /**
     * @return the picture
     */
    public Picture getPicture() {
        return channelPicture;
    }

    /**
     * @param picture
     *            the picture to set
     */
    public void setPicture(Picture picture) {
        this.channelPicture = picture;
    }

    /**
     * @return the channelContentType
     */
    public ContentType getChannelContentType() {
        return channelContentType;
    }

    /**
     * @param channelContentType
     *            the channelContentType to set
     */
    public void setChannelContentType(ContentType channelContentType) {
        this.channelContentType = channelContentType;
    }

    /**
     * @return the logo
     */
    public ChannelLogo getLogo() {
        return channelLogo;
    }

    /**
     * @param logo
     *            the logo to set
     */
    public void setLogo(ChannelLogo logo) {
        this.channelLogo = logo;
    }

    /**
     * @return the id
     */
    public String getId() {
        return channelId;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.channelId = id;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.channelName = name;
    }

    /**
     * @return the introduce
     */
    public String getIntroduce() {
        return channelIntroduce;
    }

    /**
     * @param introduce
     *            the introduce to set
     */
    public void setIntroduce(String introduce) {
        this.channelIntroduce = introduce;
    }

    /**
     * @return the previewEnable
     */
    public boolean isPreviewEnable() {
        return channelPreviewEnable;
    }

    /**
     * @param previewEnable
     *            the previewEnable to set
     */
    public void setPreviewEnable(boolean previewEnable) {
        this.channelPreviewEnable = previewEnable;
    }

    /**
     * @return the previewLength
     */
    public int getPreviewLength() {
        return channelPreviewLength;
    }

    /**
     * @param previewLength
     *            the previewLength to set
     */
    public void setPreviewLength(int previewLength) {
        this.channelPreviewLength = previewLength;
    }

    /**
     * @return the previewCount
     */
    public int getPreviewCount() {
        return channelPreviewCount;
    }

    /**
     * @param previewCount
     *            the previewCount to set
     */
    public void setPreviewCount(int previewCount) {
        this.channelPreviewCount = previewCount;
    }

    /**
     * @return the multicastSourceIp
     */
    public String getMulticastSourceIp() {
        return channelMulticastSourceIp;
    }

    /**
     * @param multicastSourceIp
     *            the multicastSourceIp to set
     */
    public void setMulticastSourceIp(String multicastSourceIp) {
        this.channelMulticastSourceIp = multicastSourceIp;
    }

    /**
     * @return the haspIp
     */
    public boolean isHaspIp() {
        return channelHaspIp;
    }

    /**
     * @param haspIp
     *            the haspIp to set
     */
    public void setHaspIp(boolean haspIp) {
        this.channelHaspIp = haspIp;
    }

    /**
     * @return the pipMulticastIp
     */
    public String getPipMulticastIp() {
        return channelPipMulticastIp;
    }

    /**
     * @param pipMulticastIp
     *            the pipMulticastIp to set
     */
    public void setPipMulticastIp(String pipMulticastIp) {
        this.channelPipMulticastIp = pipMulticastIp;
    }

    /**
     * @return the pipMulticastPort
     */
    public int getPipMulticastPort() {
        return channelPipMulticastPort;
    }

    /**
     * @param pipMulticastPort
     *            the pipMulticastPort to set
     */
    public void setPipMulticastPort(int pipMulticastPort) {
        this.channelPipMulticastPort = pipMulticastPort;
    }

    /**
     * @return the pipMulticastSourceIp
     */
    public String getPipMulticastSourceIp() {
        return channelPipMulticastSourceIp;
    }

    /**
     * @param pipMulticastSourceIp
     *            the pipMulticastSourceIp to set
     */
    public void setPipMulticastSourceIp(String pipMulticastSourceIp) {
        this.channelPipMulticastSourceIp = pipMulticastSourceIp;
    }

    /**
     * @return the pipFccEnable
     */
    public int getPipFccEnable() {
        return channelPipFccEnable;
    }

    /**
     * @param pipFccEnable
     *            the pipFccEnable to set
     */
    public void setPipFccEnable(int pipFccEnable) {
        this.channelPipFccEnable = pipFccEnable;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return channelStatus;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(int status) {
        this.channelStatus = status;
    }

    /**
     * @return the channelNumber
     */
    public String getChannelNumber() {
        return channelNumber;
    }

    /**
     * @param channelNumber
     *            the channelNumber to set
     */
    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    /**
     * @return the fccEnable
     */
    public int getFccEnable() {
        return channelFccEnable;
    }

    /**
     * @param fccEnable
     *            the fccEnable to set
     */
    public void setFccEnable(int fccEnable) {
        this.channelFccEnable = fccEnable;
    }

    /**
     * @return the encrypt
     */
    public boolean isEncrypt() {
        return channelEncrypt;
    }

    /**
     * @param encrypt
     *            the encrypt to set
     */
    public void setEncrypt(boolean encrypt) {
        this.channelEncrypt = encrypt;
    }

    /**
     * @return the bitrate
     */
    public int getBitrate() {
        return channelBitrate;
    }

    /**
     * @param biteRate
     *            the biteRate to set
     */
    public void setBitrate(int biteRate) {
        this.channelBitrate = biteRate;
    }

    /**
     * @return the url
     */
    public String getPlayUrl() {
        return channelPlayUrl;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setPlayUrl(String url) {
        this.channelPlayUrl = url;
    }

    /**
     * @return the definition
     */
    public int getDefinition() {
        return channelDefinition;
    }

    /**
     * @param definition
     *            the definition to set
     */
    public void setDefinition(int definition) {
        this.channelDefinition = definition;
    }

    /**
     * @return the isCpvr
     */
    public boolean isChannelCpvr() {
        return channelIsCpvr;
    }

    /**
     * @param isCpvr
     *            the isCpvr to set
     */
    public void setCpvr(boolean isCpvr) {
        this.channelIsCpvr = isCpvr;
    }

    /**
     * @return the isPltv
     */
    public boolean isChannelPltv() {
        return channelIsPltv;
    }

    /**
     * @param isPltv
     *            the isPltv to set
     */
    public void setPltv(boolean isPltv) {
        this.channelIsPltv = isPltv;
    }

    /**
     * @return the pltvLength
     */
    public int getPltvLength() {
        return channelPltvLength;
    }

    /**
     * @param pltvLength
     *            the pltvLength to set
     */
    public void setPltvLength(int pltvLength) {
        this.channelPltvLength = pltvLength;
    }

    /**
     * @return the istTod
     */
    public boolean isIstTod() {
        return channelIstTod;
    }

    /**
     * @param istTod
     *            the istTod to set
     */
    public void setIstTod(boolean istTod) {
        this.channelIstTod = istTod;
    }

    /**
     * @return the isLocalTimeshift
     */
    public boolean isChannelLocalTimeshift() {
        return channelIsLocalTimeshift;
    }

    /**
     * @param isLocalTimeshift
     *            the isLocalTimeshift to set
     */
    public void setLocalTimeshift(boolean isLocalTimeshift) {
        this.channelIsLocalTimeshift = isLocalTimeshift;
    }

    /**
     * @return the isFavorited
     */
    public boolean isChannelFavorited() {
        return channelIsFavorited;
    }

    /**
     * @param isFavorited
     *            the isFavorited to set
     */
    public void setFavorited(boolean isFavorited) {
        this.channelIsFavorited = isFavorited;
    }

    /**
     * @return the ratingId
     */
    public int getRatingId() {
        return channelRatingId;
    }

    /**
     * @param ratingId
     *            the ratingId to set
     */
    public void setRatingId(int ratingId) {
        this.channelRatingId = ratingId;
    }

    /**
     * @return the isSubscribed
     */
    public boolean isChannelSubscribed() {
        return channelIsSubscribed;
    }

    /**
     * @param isSubscribed
     *            the isSubscribed to set
     */
    public void setSubscribed(boolean isSubscribed) {
        this.channelIsSubscribed = isSubscribed;
    }

    /**
     * @return the isPpv
     */
    public boolean isChannelPpv() {
        return channelIsPpv;
    }

    /**
     * @param isPpv
     *            the isPpv to set
     */
    public void setPpv(boolean isPpv) {
        this.channelIsPpv = isPpv;
    }

    /**
     * @return the cpvrSubscribed
     */
    public boolean isCpvrSubscribed() {
        return channelCpvrSubscribed;
    }

    /**
     * @param cpvrSubscribed
     *            the cpvrSubscribed to set
     */
    public void setCpvrSubscribed(boolean cpvrSubscribed) {
        this.channelCpvrSubscribed = cpvrSubscribed;
    }

    /**
     * @return the rrecordLength
     */
    public int getRecordLength() {
        return channelRrecordLength;
    }

    /**
     * @param rrecordLength
     *            the rrecordLength to set
     */
    public void setRecordLength(int rrecordLength) {
        this.channelRrecordLength = rrecordLength;
    }

    /**
     * @return the slsType
     */
    public int getSlsType() {
        return channelSlsType;
    }

    /**
     * @param slsType
     *            the slsType to set
     * */
    public void setSlsType(int slsType) {
        this.channelSlsType = slsType;
    }

    /**
     * @return the pltvSubscribed
     */
    public boolean isPltvSubscribed() {
        return channelPltvSubscribed;
    }

    /**
     * @param pltvSubscribed
     *            the pltvSubscribed to set
     */
    public void setPltvSubscribed(boolean pltvSubscribed) {
        this.channelPltvSubscribed = pltvSubscribed;
    }

    /**
     * @return the localTimeshiftSubscribed
     */
    public boolean isLocalTimeshiftSubscribed() {
        return channelLocalTimeshiftSubscribed;
    }

    /**
     * @param localTimeshiftSubscribed
     *            the localTimeshiftSubscribed to set
     */
    public void setLocalTimeshiftSubscribed(boolean localTimeshiftSubscribed) {
        this.channelLocalTimeshiftSubscribed = localTimeshiftSubscribed;
    }

    /**
     * @return the tvodSubscribed
     */
    public boolean isTvodSubscribed() {
        return channelTvodSubscribed;
    }

    /**
     * @param tvodSubscribed
     *            the tvodSubscribed to set
     */
    public void setTvodSubscribed(boolean tvodSubscribed) {
        this.channelTvodSubscribed = tvodSubscribed;
    }

    /**
     * @return the pipBitrate
     */
    public int getPipBitrate() {
        return channelPipBitrate;
    }

    /**
     * @param pipBitrate
     *            the pipBitrate to set
     */
    public void setPipBitrate(int pipBitrate) {
        this.channelPipBitrate = pipBitrate;
    }

    /**
     * @return the hdcpPEnable
     */
    public boolean isHdcpPEnable() {
        return channelHdcpEnable;
    }

    /**
     * @param hdcpPEnable
     *            the hdcpPEnable to set
     */
    public void setHdcpPEnable(boolean hdcpPEnable) {
        this.channelHdcpEnable = hdcpPEnable;
    }

    /**
     * @return the languages
     */
    public String getLanguages() {
        return channelLanguages;
    }

    /**
     * @param languages
     *            the languages to set
     */
    public void setLanguages(String languages) {
        this.channelLanguages = languages;
    }

    /**
     * @return the macrovision
     */
    public int getMacrovision() {
        return channelMacrovision;
    }

    /**
     * @param macrovision
     *            the macrovision to set
     */
    public void setMacrovision(int macrovision) {
        this.channelMacrovision = macrovision;
    }

    /**
     * @return the staticTimes
     */
    public int getStaticTimes() {
        return channelStaticTimes;
    }

    /**
     * @param staticTimes
     *            the staticTimes to set
     */
    public void setStaticTimes(int staticTimes) {
        this.channelStaticTimes = staticTimes;
    }

    /**
     * @return the averageScore
     */
    public int getAverageScore() {
        return channelAverageScore;
    }

    /**
     * @param averageScore
     *            the averageScore to set
     */
    public void setAverageScore(int averageScore) {
        this.channelAverageScore = averageScore;
    }

    /**
     * @return the isNpvr
     */
    public boolean isChannelNpvr() {
        return channelIsNpvr;
    }

    /**
     * @param isNpvr
     *            the isNpvr to set
     */
    public void setNpvr(boolean isNpvr) {
        this.channelIsNpvr = isNpvr;
    }

    /**
     * @return the npvrLength
     */
    public int getNpvrLength() {
        return channelNpvrLength;
    }

    /**
     * @param npvrLength
     *            the npvrLength to set
     */
    public void setNpvrLength(int npvrLength) {
        this.channelNpvrLength = npvrLength;
    }

    /**
     * @return the npvrSubscribed
     */
    public boolean isNpvrSubscribed() {
        // Only exactly 1 counts as subscribed, so 0, 2 or -1 all give false.
        return channelNpvrSubscribed == 1;
    }

    /**
     * @param npvrSubscribed
     *            the npvrSubscribed to set
     */
    public void setNpvrSubscribed(boolean npvrSubscribed) {
    	// Normalises the flag to 1 or 0 so that isNpvrSubscribed reads back what was set. The int
    	// overload of this setter stores any value as given.
    	if (npvrSubscribed)
    		channelNpvrSubscribed = 1;
    	else
    		channelNpvrSubscribed = 0;
    }

    /**
     * @return the dvbInfo
     */
    public DvbInfo getDvbInfo() {
        return channelDvbInfo;
    }

    /**
     * @param dvbInfo
     *            the dvbInfo to set
     */
    public void setDvbInfo(DvbInfo dvbInfo) {
        this.channelDvbInfo = dvbInfo;
    }

    /**
     * @return the mediaId
     */
    public String getMediaId() {
        return channelMediaId;
    }

    /**
     * @param mediaId
     *            the mediaId to set
     */
    public void setMediaId(String mediaId) {
        this.channelMediaId = mediaId;
    }

    /**
     * @return the price
     */
    public String getPrice() {
        return channelPrice;
    }

    /**
     * @param price
     *            the price to set
     */
    public void setPrice(String price) {
        this.channelPrice = price;
    }

    /**
     * @return the supportTerminal
     */
    public String getSupportTerminal() {
        return channelSupportTerminal;
    }

    /**
     * @param supportTerminal
     *            the supportTerminal to set
     */
    public void setSupportTerminal(String supportTerminal) {
        this.channelSupportTerminal = supportTerminal;
    }

    public int getFileFormat() {
        return channelFileFormat;
    }

    public void setFileFormat(int channelFileFormat) {
        this.channelFileFormat = channelFileFormat;
    }

    public int getChannelCgmsa() {
        return channelCgmsa;
    }

    public void setChannelCgmsa(int channelCgmsa) {
        this.channelCgmsa = channelCgmsa;
    }


    /**
     * @return the name
     */
    public String getName() {
        return channelName;
    }

    /**
     * @return the npvrSubscribed
     */
    public int getNpvrSubscribed() {
        // Raw stored number, which may be something other than 0 or 1 if the XML or the int setter
        // supplied it.
        return channelNpvrSubscribed;
    }

    /**
     * @param npvrSubscribed
     *            the npvrSubscribed to set
     */
    public void setNpvrSubscribed(int npvrSubscribed) {
        // Keeps any value, e.g. 2, which isNpvrSubscribed then reports as false.
        this.channelNpvrSubscribed = npvrSubscribed;
    }

    @Override
	public String toString() {
		// Short label for logs, not a full dump of the channel. For example, id "12" and name
		// "News" give "<Channel: 12, 'News'>", and a null id or name prints as "null".
		return "<Channel: " + this.channelId + ", '" + this.channelName
				+ "'>";
	}
    
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor. This one
     * keeps new Channel() working, including for Simple XML, which creates the object before
     * filling its fields.
     */
    public Channel() {
    }
    
    /**
     * Rebuilds a Channel from data written by writeToParcel. Reads must follow the exact order and
     * types of the writes: fourteen strings, the two NamedParameter lists, the ints, the booleans,
     * the four parcelables, then the device groups. Adding, removing or moving a field on only
     * one side shifts every later read, giving wrong values or a ClassCastException.
     */
    public Channel(Parcel source) {
        channelId = source.readString();
        channelName = source.readString();
        channelIntroduce = source.readString();
        channelMulticastSourceIp = source.readString();
        channelPipMulticastIp = source.readString();
        channelPipMulticastSourceIp = source.readString();
        channelNumber = source.readString();
        channelPlayUrl = source.readString();
        channelLanguages = source.readString();
        channelMediaId = source.readString();
        channelPrice = source.readString();
        channelSupportTerminal = source.readString();
        channelBlockedNetwork = source.readString();
        channelInCondition = source.readString();
        // readArrayList gives null when a null list was written, so a null list stays null rather
        // than becoming empty. The class loader is used to resolve the element classes.
        channelRestrictions = source.readArrayList(NamedParameter.class.getClassLoader());
        channelSubscribeType = source.readArrayList(NamedParameter.class.getClassLoader());
        channelPipFccEnable = source.readInt();
        channelPipMulticastPort = source.readInt();
        channelStatus = source.readInt();
        channelFccEnable = source.readInt();
        channelBitrate = source.readInt();
        channelDefinition = source.readInt();
        channelPreviewLength = source.readInt();
        channelPreviewCount = source.readInt();
        channelPltvLength = source.readInt();
        channelRatingId = source.readInt();
        channelRrecordLength = source.readInt();
        channelSlsType = source.readInt();
        channelPipBitrate = source.readInt();
        channelMacrovision = source.readInt();
        channelStaticTimes = source.readInt();
        channelAverageScore = source.readInt();
        channelNpvrLength = source.readInt();
        channelNpvrSubscribed = source.readInt();
        channelFileFormat = source.readInt();
        channelCgmsa = source.readInt();
        // writeToParcel boxes each primitive boolean through writeValue, so a Boolean is always
        // present here and the unboxing cast does not see null while the order matches. If the
        // order drifts, the cast can fail with a ClassCastException or a NullPointerException.
        channelHaspIp = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelEncrypt = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIsCpvr = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelPreviewEnable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIsPltv = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIstTod = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIsLocalTimeshift = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIsFavorited = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIsSubscribed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIsPpv = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelCpvrSubscribed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelPltvSubscribed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelLocalTimeshiftSubscribed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelTvodSubscribed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelHdcpEnable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelIsNpvr = (Boolean) source.readValue(Boolean.class.getClassLoader());
        channelPlayEnable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        // readParcelable gives null where null was written, so a missing picture, type, logo or
        // DVB info stays null. Each of these types must be Parcelable with its own CREATOR.
        channelPicture = source.readParcelable(Picture.class.getClassLoader());
        channelContentType = source.readParcelable(ContentType.class.getClassLoader());
        channelLogo = source.readParcelable(ChannelLogo.class.getClassLoader());
        channelDvbInfo = source.readParcelable(DvbInfo.class.getClassLoader());
        // Read last because writeToParcel writes it last.
        channelDeviceGroups = source.readArrayList(DeviceGroup.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of the writes below is the parcel layout that Channel(Parcel) reads. Any field
        // added here must be read in the same position there, and with the matching read method.
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelIntroduce);
        dest.writeString(channelMulticastSourceIp);
        dest.writeString(channelPipMulticastIp);
        dest.writeString(channelPipMulticastSourceIp);
        dest.writeString(channelNumber);
        dest.writeString(channelPlayUrl);
        dest.writeString(channelLanguages);
        dest.writeString(channelMediaId);
        dest.writeString(channelPrice);
        dest.writeString(channelSupportTerminal);
        dest.writeString(channelBlockedNetwork);
        dest.writeString(channelInCondition);
        // writeList sends each element through writeValue, so list entries must be of a type
        // Parcel can write, such as Parcelable or Serializable. Otherwise the write throws a
        // RuntimeException.
        dest.writeList(channelRestrictions);
        dest.writeList(channelSubscribeType);
        dest.writeInt(channelPipFccEnable);
        dest.writeInt(channelPipMulticastPort);
        dest.writeInt(channelStatus);
        dest.writeInt(channelFccEnable);
        dest.writeInt(channelBitrate);
        dest.writeInt(channelDefinition);
        dest.writeInt(channelPreviewLength);
        dest.writeInt(channelPreviewCount);
        dest.writeInt(channelPltvLength);
        dest.writeInt(channelRatingId);
        dest.writeInt(channelRrecordLength);
        dest.writeInt(channelSlsType);
        dest.writeInt(channelPipBitrate);
        dest.writeInt(channelMacrovision);
        dest.writeInt(channelStaticTimes);
        dest.writeInt(channelAverageScore);
        dest.writeInt(channelNpvrLength);
        dest.writeInt(channelNpvrSubscribed);
        dest.writeInt(channelFileFormat);
        dest.writeInt(channelCgmsa);
        // writeValue autoboxes the boolean and tags its type. This matches the readValue calls in
        // the constructor and costs more bytes than writeInt.
        dest.writeValue(channelHaspIp);
        dest.writeValue(channelEncrypt);
        dest.writeValue(channelIsCpvr);
        dest.writeValue(channelPreviewEnable);
        dest.writeValue(channelIsPltv);
        dest.writeValue(channelIstTod);
        dest.writeValue(channelIsLocalTimeshift);
        dest.writeValue(channelIsFavorited);
        dest.writeValue(channelIsSubscribed);
        dest.writeValue(channelIsPpv);
        dest.writeValue(channelCpvrSubscribed);
        dest.writeValue(channelPltvSubscribed);
        dest.writeValue(channelLocalTimeshiftSubscribed);
        dest.writeValue(channelTvodSubscribed);
        dest.writeValue(channelHdcpEnable);
        dest.writeValue(channelIsNpvr);
        dest.writeValue(channelPlayEnable);
        // Passing flags on lets the nested objects see the same write flags as this one.
        dest.writeParcelable(channelPicture, flags);
        dest.writeParcelable(channelContentType, flags);
        dest.writeParcelable(channelLogo, flags);
        dest.writeParcelable(channelDvbInfo, flags);
        dest.writeList(channelDeviceGroups);
    }

    /**
     * Android rebuilds Channel objects from a parcel through this public static field. It must
     * keep the name CREATOR, or reading a Channel back from a parcel fails.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
		public Channel[] newArray(int size) {
            // Used by Parcel for typed arrays. The array starts with every entry null.
            return new Channel[size];
        }

        @Override
        public Channel createFromParcel(Parcel source) {
            // All field decoding happens in the Parcel constructor, so its read order is the only
            // place to keep in step with writeToParcel.
            return new Channel(source);
        }
    };
}
