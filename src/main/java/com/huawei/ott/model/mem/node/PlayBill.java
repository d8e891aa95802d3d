/*
 * Holds one program-guide entry, mapped from a "playbill" XML element by Simple XML and passed
 * between Android components as a Parcelable. Because the root is declared with strict set to
 * false, unknown XML elements are ignored rather than rejected. Plain getters and setters expose
 * the mapped fields. A group of time helpers turns the start and end strings into Date, Calendar
 * or compact strings, and the local-time ones fall back to the current time when parsing returns
 * null. The Parcel constructor and writeToParcel must handle the same fields in the same order,
 * because the parcel stores values without field names.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.ott.utils.DateCalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * @hide Serializable node which holds detailed playbill information, such as:
 * name, starttime, endtime, genres, etc..
 * <p/>
 * As a {@link Parcelable} class, each field in PlayBill must be
 * serialized and unserialized in same order.
 */
@Root(name = "playbill", strict = false)
public class PlayBill implements Parcelable, ListableContent {


    /**
     * Creates an empty entry in which every field is null except the rating id, which starts at
     * its field default.
     */
    public PlayBill() {
        super();
    }


    /**
     * Rebuilds an entry from a parcel written by writeToParcel. Reads must follow the write order
     * exactly, because one missing or swapped read shifts every later value onto the wrong field
     * and can break the typed casts below.
     */
    public PlayBill(Parcel in) {
        super();
        playBillId = in.readString();
        playBillForeignSn = in.readString();
        playBillChannelId = in.readString();
        playBillName = in.readString();
        playBillIntroduce = in.readString();
        playBillStartTime = in.readString();
        playBillEndTime = in.readString();
        playBillContentId = in.readString();
        playBillSubName = in.readString();
        playBillContentRating = in.readString();
        playBillGenres = in.readString();
        playBillCountry = in.readString();
        playBillProduceDate = in.readString();
        playBillKeyword = in.readString();
        playBillProgramType = in.readString();
        playBillVisitTimes = in.readString();

        // readValue returns Object, so each boxed field is cast back. A null that was written
        // comes back as null, which keeps unset flags and numbers unset after the round trip.
        playBillSubNum = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillSeasonNum = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillContentType = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillRatingId = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillIsSubscribed = (Integer) in.readValue(Integer.class.getClassLoader());
        playBillIsTvod = (Boolean) in.readValue(Boolean.class.getClassLoader());
        playBillIsNpvr = (Boolean) in.readValue(Boolean.class.getClassLoader());
        playBillIsPpv = (Boolean) in.readValue(Boolean.class.getClassLoader());
        playBillPpvSubscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        playBillPicture = (Picture) in.readParcelable(Picture.class.getClassLoader());
        playBillCast = (Cast) in.readParcelable(Cast.class.getClassLoader());
        playBillType = (ContentType) in.readParcelable(ContentType.class.getClassLoader());

        // The elements are the CastInfo objects that writeList stored, and they are rebuilt with
        // the CastInfo class loader.
        playBillCasts = in.readArrayList(CastInfo.class.getClassLoader());

        // readStringList fills a list the caller supplies, so both lists are created here before
        // the reads. After unparcelling, these two fields are therefore never null, even if the
        // XML never set them.
        playBillGenreIds = new ArrayList<String>();
        playBillAdvisory = new ArrayList<String>();

        // Genre ids must be read before advisory, matching the order of the two writeStringList
        // calls.
        in.readStringList(playBillGenreIds);
        in.readStringList(playBillAdvisory);
        
        // The last six reads, extension info through the blackout flag, mirror the last six writes
        // in writeToParcel one for one.
        playbillExtensionInfo = in.readArrayList(NamedParameter.class.getClassLoader());
        playBillSeriesID = in.readString();
        isLoyalty = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tvodStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        externalContentCode = in.readString();

        isBlackout = (Boolean) in.readValue(Boolean.class.getClassLoader());

    }

    public List<NamedParameter> getPlaybillExtensionInfo() {
        return playbillExtensionInfo;
    }

    public void setPlaybillExtensionInfo(List<NamedParameter> playbillExtensionInfo) {
        this.playbillExtensionInfo = playbillExtensionInfo;
    }

    /**
     * Returns the raw Boolean, which is null when never set. Unlike isPlayBillTvod(), it does no
     * null-to-false mapping, so callers must handle null themselves.
     */
    public Boolean isBlackout() {
        return isBlackout;
    }

    public void setBlackout(Boolean isBlackout) {
        this.isBlackout = isBlackout;
    }

    public String getExternalContentCode() {
        return externalContentCode;
    }

    public void setExternalContentCode(String externalContentCode) {
        this.externalContentCode = externalContentCode;
    }

    public Boolean getTvodStatus() {
        return tvodStatus;
    }

    public void setTvodStatus(Boolean tvodStatus) {
        this.tvodStatus = tvodStatus;
    }

    /**
     * Returns the raw Boolean, which may be null, the same as isBlackout().
     */
    public Boolean isLoyalty() {
        return isLoyalty;
    }

    public void setLoyalty(Boolean isLoyalty) {
        this.isLoyalty = isLoyalty;
    }

    public String getSeriesID() {
        return playBillSeriesID;
    }

    public void setSeriesID(String seriesID) {
        playBillSeriesID = seriesID;
    }

    public String getId() {
        return playBillId;
    }

    public void setId(String id) {
        playBillId = id;
    }

    public String getForeignSn() {
        return playBillForeignSn;
    }

    public void setForeignSn(String foreignSn) {
        playBillForeignSn = foreignSn;
    }

    public String getName() {
        return playBillName;
    }

    public void setName(String name) {
        playBillName = name;
    }

    /**
     * Unboxes the stored Integer, so it needs a value to have been set. isSubscribed() instead
     * reads an unset value as false.
     */
    public int getSubscribed() {
        return playBillIsSubscribed;
    }

    /**
     * Any number is stored, but isSubscribed() treats only 1 as subscribed. For example, storing 2
     * reads back as not subscribed.
     */
    public void setSubscribed(int subscribed) {
        playBillIsSubscribed = subscribed;
    }

    public String getIntroduce() {
        return playBillIntroduce;
    }

    public void setIntroduce(String introduce) {
        playBillIntroduce = introduce;
    }

    public String getStartTime() {
        return playBillStartTime;
    }

    public void setStartTime(String startTime) {
        playBillStartTime = startTime;
    }

    public String getEndTime() {
        return playBillEndTime;
    }

    public void setEndTime(String endTime) {
        playBillEndTime = endTime;
    }

    /**
     * Returns 22 unless XML, a setter or a parcel has replaced the field default.
     */
    public Integer getRatingId() {
        return playBillRatingId;
    }

    public void setRatingId(Integer ratingId) {
        playBillRatingId = ratingId;
    }

    public Picture getPicture() {
        return playBillPicture;
    }

    public void setPicture(Picture picture) {
        playBillPicture = picture;
    }

    /**
     * A null flag reads as false, so an entry whose XML omits istvod is treated as not TVOD. The
     * other three is... flag methods behave the same way.
     */
    public boolean isPlayBillTvod() {
        return playBillIsTvod == null ? false : playBillIsTvod.booleanValue();
    }

    public void setTvod(boolean tvod) {
        playBillIsTvod = tvod;
    }

    public boolean isPlayBillNpvr() {
        return playBillIsNpvr == null ? false : playBillIsNpvr.booleanValue();
    }

    public void setNpvr(boolean npvr) {
        playBillIsNpvr = npvr;
    }

    /**
     * Stores 1 or 0 so that isSubscribed(), which tests for exactly 1, reads back the same flag.
     */
    public void setSubscribed(boolean subscribed) {
        playBillIsSubscribed = subscribed ? 1 : 0;
    }

    public boolean isPlayBillPpv() {
        return playBillIsPpv == null ? false : playBillIsPpv.booleanValue();
    }

    public void setPpv(boolean ppv) {
        playBillIsPpv = ppv;
    }

    public boolean isPpvSubscribed() {
        return playBillPpvSubscribed == null ? false : playBillPpvSubscribed.booleanValue();
    }

    public void setPpvSubscribed(boolean ppvSubscribed) {
        playBillPpvSubscribed = ppvSubscribed;
    }

    public String getPlayBillContentId() {
        return playBillContentId;
    }

    public void setPlayBillContentId(String contentId) {
        playBillContentId = contentId;
    }

    public Integer getPlayBillContentType() {
        return playBillContentType;
    }

    public void setPlayBillContentType(Integer contentType) {
        playBillContentType = contentType;
    }

    public String getSubName() {
        return playBillSubName;
    }

    public void setSubName(String subName) {
        playBillSubName = subName;
    }

    public Integer getSubNum() {
        return playBillSubNum;
    }

    public void setSubNum(Integer subNum) {
        playBillSubNum = subNum;
    }

    public Integer getSeasonNum() {
        return playBillSeasonNum;
    }

    public void setSeasonNum(Integer seasonNum) {
        playBillSeasonNum = seasonNum;
    }

    public String getContentRating() {
        return playBillContentRating;
    }

    public void setContentRating(String contentRating) {
        playBillContentRating = contentRating;
    }

    public String getGenres() {
        return playBillGenres;
    }

    public void setGenres(String genres) {
        playBillGenres = genres;
    }

    public String getCountry() {
        return playBillCountry;
    }

    public void setCountry(String country) {
        playBillCountry = country;
    }

    public String getProduceDate() {
        return playBillProduceDate;
    }

    public void setProduceDate(String produceDate) {
        playBillProduceDate = produceDate;
    }

    public String getKeyword() {
        return playBillKeyword;
    }

    public void setKeyword(String keyword) {
        playBillKeyword = keyword;
    }

    public String getProgramType() {
        return playBillProgramType;
    }

    public void setProgramType(String programType) {
        playBillProgramType = programType;
    }

    public String getVisitTimes() {
        return playBillVisitTimes;
    }

    public void setVisitTimes(String visitTimes) {
        playBillVisitTimes = visitTimes;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this entry.
     */
    public List<String> getAdvisory() {
        return playBillAdvisory;
    }

    public void setAdvisory(List<String> advisory) {
        playBillAdvisory = advisory;
    }

    public void setGenreIds(List<String> genreIds) {
        playBillGenreIds = genreIds;
    }

    public Cast getCast() {
        return playBillCast;
    }

    public void setCast(Cast cast) {
        playBillCast = cast;
    }

    public void setCasts(List<CastInfo> casts) {
        playBillCasts = casts;
    }

    public ContentType getType() {
        return playBillType;
    }

    public void setType(ContentType type) {
        playBillType = type;
    }

    public List<CastInfo> getCasts() {
        return playBillCasts;
    }

    public List<String> getGenreIds() {
        return playBillGenreIds;
    }

    /**
     * Gets start time as a Calendar instance.
     */
    public Calendar getStartTimeAsCalendar() {
        // Uses getStartTimeAsDate(), so an unparseable start time falls back to the current time.
        Calendar cal = Calendar.getInstance();
        // The Calendar keeps the device's default time zone and locale; only its instant comes
        // from the parsed start time.
        cal.setTime(getStartTimeAsDate());
        return cal;
    }

    /* Strips the separators from a standard time string, giving yyyyMMddHHmmss. */
    private String getFormatedTime(String strTime) {
    	String strResult = "";
    	
		// Null or shorter-than-19-character input gives an empty result instead of an index error.
		// Longer input keeps only its first 19 characters, so a trailing marker such as DST is
		// dropped here.
		if (strTime == null || strTime.length() < 19) {
		    return strResult;
		}
		
        // Each group is cut at a fixed position, skipping whatever single character sits at index
        // 4, 7, 10, 13 and 16. For example, "1234-56-78 90:12:34" becomes "12345678901234".
        String year = strTime.substring(0, 4);
        String month = strTime.substring(5, 7);
        String day = strTime.substring(8, 10);
        String hour = strTime.substring(11, 13);
        String minute = strTime.substring(14, 16);
        String second = strTime.substring(17, 19);
        
        StringBuilder sb = new StringBuilder();
        sb.append(year).append(month).append(day)
            .append(hour).append(minute).append(second);
        strResult =  sb.toString();
        
        return strResult;
    }

    /**
     * Converts a local time string to a UTC Date. It compacts the string with getFormatedTime,
     * passes the result to DateCalendarUtils.converLocalToUTCDate, then parses the converted
     * compact string with parseCompact.
     */
    private Date getUTCTimeAsDate(final String strTime) {
        Date date = new Date();

        // Null or empty input returns the current time without calling any helper.
        if (TextUtils.isEmpty(strTime)) {
            return date; 
        }
        
        // getFormatedTime keeps only the first 19 characters and so drops a DST marker found
        // anywhere in the input. The marker is appended again so the converter still sees it.
        if(strTime.contains("DST")){
            date = DateCalendarUtils.parseCompact(DateCalendarUtils.converLocalToUTCDate(
            		getFormatedTime(strTime)+"DST"));
        }else{
        	date = DateCalendarUtils.parseCompact(DateCalendarUtils.converLocalToUTCDate(
        			getFormatedTime(strTime)));
        }
        return date;
    }

    public Date getUTCStartTimeAsDate() {
        return getUTCTimeAsDate(playBillStartTime);
    }

    /**
     * The result is the compact form of the converted instant, since it goes through
     * getUTCStartTimeAsDate() first.
     */
    public String getUTCStartTimeAsString() {
        return DateCalendarUtils.formatCompact(getUTCStartTimeAsDate());
    }
    
    public String getUTCEndTimeAsString() {
        return DateCalendarUtils.formatCompact(getUTCEndTimeAsDate());
    }

    public Calendar getUTCStartTimeAsCalendar() {
        Calendar cal = Calendar.getInstance();
        // The Calendar takes the default time zone; only its instant is the converted UTC start.
        cal.setTime(getUTCStartTimeAsDate());
        return cal;      
    }

    public Date getUTCEndTimeAsDate() {
        return getUTCTimeAsDate(playBillEndTime);
    }

    public Calendar getUTCEndTimeAsCalendar() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getUTCEndTimeAsDate());
        return cal;
    }

    /**
     * Gets end time as a Calendar instance.
     */
    public Calendar getEndTimeAsCalendar() {
        // As in getStartTimeAsCalendar(), parsing that yields nothing falls back to the current
        // time.
        Calendar cal = Calendar.getInstance();
        // The Calendar takes the default time zone; only its instant comes from
        // getEndTimeAsDate().
        cal.setTime(getEndTimeAsDate());
        return cal;
    }
    
    /**
     * Get EndTime as Date Object.
     *
     * @return EndTime as a Date object, if Date is invalid,
     *         returns current Date object
     */
    public Date getEndTimeAsDate() {
        Date ret = DateCalendarUtils.parseStandard(playBillEndTime);
        // Each fallback reads the clock separately. An entry whose start and end both fail to
        // parse therefore gets a duration of about zero, with the end possibly a few milliseconds
        // after the start.
        if (ret == null) {
            ret = new Date();
        }
        return ret;
    }

    /**
     * Get StartTime as Date Object.
     *
     * @return StartTime as a Date object, if Date is invalid,
     *         returns current Date object
     */
    public Date getStartTimeAsDate() {
        Date ret = DateCalendarUtils.parseStandard(playBillStartTime);
        if (ret == null) {
            ret = new Date();
        }
        return ret;
    }

    public String getChannelId() {
        return playBillChannelId;
    }

    public void setChannelId(String channelId) {
        playBillChannelId = channelId;
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Any new field must be added at
     * the same position in both methods.
     */
    public void writeToParcel(Parcel dest, int flags) {
        //can not change order
        dest.writeString(playBillId);
        dest.writeString(playBillForeignSn);
        dest.writeString(playBillChannelId);
        dest.writeString(playBillName);
        dest.writeString(playBillIntroduce);
        dest.writeString(playBillStartTime);
        dest.writeString(playBillEndTime);
        dest.writeString(playBillContentId);
        dest.writeString(playBillSubName);
        dest.writeString(playBillContentRating);
        dest.writeString(playBillGenres);
        dest.writeString(playBillCountry);
        dest.writeString(playBillProduceDate);
        dest.writeString(playBillKeyword);
        dest.writeString(playBillProgramType);
        dest.writeString(playBillVisitTimes);

        // writeValue stores a type tag with each value, including null. This is why the boxed
        // Integer and Boolean fields use it and not writeInt, which could not represent an unset
        // value.
        dest.writeValue(playBillSubNum);
        dest.writeValue(playBillSeasonNum);
        dest.writeValue(playBillContentType);
        dest.writeValue(playBillRatingId);
        dest.writeValue(playBillIsSubscribed);
        dest.writeValue(playBillIsTvod);
        dest.writeValue(playBillIsNpvr);
        dest.writeValue(playBillIsPpv);
        dest.writeValue(playBillPpvSubscribed);

        dest.writeParcelable(playBillPicture, flags);
        dest.writeParcelable(playBillCast, flags);
        dest.writeParcelable(playBillType, flags);

        // writeList writes each element through writeValue, so CastInfo and NamedParameter
        // elements must themselves be writable to a parcel.
        dest.writeList(playBillCasts);
        dest.writeStringList(playBillGenreIds);

        dest.writeStringList(playBillAdvisory);
        
        dest.writeList(playbillExtensionInfo);
        dest.writeString(playBillSeriesID);
        dest.writeValue(isLoyalty);
        dest.writeValue(tvodStatus);
        dest.writeString(externalContentCode);

        dest.writeValue(isBlackout);

        
    }

    /**
     * Only the value 1 counts as subscribed; null and any other number count as not subscribed.
     */
    @Override
    public boolean isSubscribed() {
        return playBillIsSubscribed != null && playBillIsSubscribed.intValue() == 1;
    }

    /**
     * The ListableContent methods return the same fields, and the same list references, as the
     * matching getters.
     */
    @Override
    public String title() {
        return playBillName;
    }

    @Override
    public List<CastInfo> castInfo() {
        return playBillCasts;
    }

    @Override
    public List<String> genreIds() {
        return playBillGenreIds;
    }

    @Override
    public Picture picture() {
        return playBillPicture;
    }

    /**
     * Android looks up this static field to rebuild entries from a parcel. Each entry is delegated
     * to the Parcel constructor, and arrays come back with null slots.
     */
    public static final Parcelable.Creator<PlayBill> CREATOR
    = new Parcelable.Creator<PlayBill>() {
        public PlayBill createFromParcel(Parcel in) {
            return new PlayBill(in);
        }

        public PlayBill[] newArray(int size) {
            return new PlayBill[size];
        }
    };

    private static final long serialVersionUID = 7597071543699877654L;

    @Element(name = "id", required = false)
    private String playBillId;

    @Element(name = "foreignsn", required = false)
    private String playBillForeignSn;

    @Element(name = "channelid", required = false)
    private String playBillChannelId;

    @Element(name = "name", required = false)
    private String playBillName;


    @Element(name = "introduce", required = false)
    private String playBillIntroduce;


    @Element(name = "starttime", required = false)
    private String playBillStartTime;

    @Element(name = "endtime", required = false)
    private String playBillEndTime;


    @Element(name = "contentId", required = false)
    private String playBillContentId;

    @Element(name = "subName", required = false)
    private String playBillSubName;

    @Element(name = "contentRating", required = false)
    private String playBillContentRating;


    @Element(name = "genres", required = false)
    private String playBillGenres;


    @Element(name = "country", required = false)
    private String playBillCountry;

    @Element(name = "producedate", required = false)
    private String playBillProduceDate;


    @Element(name = "keyword", required = false)
    private String playBillKeyword;

    @Element(name = "programType", required = false)
    private String playBillProgramType;

    @Element(name = "visittimes", required = false)
    private String playBillVisitTimes;



    @Element(name = "subNum", required = false)
    private Integer playBillSubNum;


    @Element(name = "seasonNum", required = false)
    private Integer playBillSeasonNum;

    @Element(name = "contentType", required = false)
    private Integer playBillContentType;


    /**
     * The field starts at 22, so an entry built from XML without a ratingid tag keeps that value.
     * Unparcelling replaces it with whatever was written, null included.
     */
    @Element(name = "ratingid", required = false)
    private Integer playBillRatingId = 22;


    /**
     * Stored as an Integer, not a Boolean; isSubscribed() treats only 1 as true.
     */
    @Element(name = "issubscribed", required = false)
    private Integer playBillIsSubscribed;

    @Element(name = "istvod", required = false)
    private Boolean playBillIsTvod;


    @Element(name = "isnpvr", required = false)
    private Boolean playBillIsNpvr;
 

    @Element(name = "isppv", required = false)
    private Boolean playBillIsPpv;


    @Element(name = "ppvsubscribed", required = false)
    private Boolean playBillPpvSubscribed;


    @Element(name = "picture", required = false)
    private Picture playBillPicture;


    @Element(name = "cast", required = false)
    private Cast playBillCast;

    @Element(name = "type", required = false)
    private ContentType playBillType;


    /**
     * List fields are read from named wrapper elements. An absent wrapper leaves the list null on
     * objects built from XML, so callers of getCasts() and similar getters must allow for null.
     */
    @ElementList(name = "casts", required = false)
    private List<CastInfo> playBillCasts;

    @ElementList(name = "genreIds", required = false)
    private List<String> playBillGenreIds;

    @ElementList(name = "advisory", required = false)
    private List< String> playBillAdvisory;
    
    @ElementList(name = "extensionInfo", required = false)
    private List<NamedParameter> playbillExtensionInfo;
    
    @Element(name = "seriesID", required = false)
    private String playBillSeriesID;

    @Element(name = "isLoyalty", required = false)
    private Boolean isLoyalty;

    @Element(name = "tvodStatus", required = false)
    private Boolean tvodStatus;

    @Element(name = "externalContentCode", required = false)
    private String externalContentCode;

    @Element(name = "isBlackout", required = false)
    private Boolean isBlackout;
    
}
