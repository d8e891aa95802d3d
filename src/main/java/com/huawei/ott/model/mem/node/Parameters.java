/*
 * Holds server-supplied settings bound from a "parameters" XML element: loyalty point amounts,
 * TVMS heartbeat timing, playback tuning values, per-user item limits and one server address.
 * Every value except the DVB flag and the address is an int, and each has a plain getter and
 * setter with no validation or conversion. The Parcel constructor and writeToParcel move the
 * fields in one fixed order: seven ints, the DVB boolean, seven more ints, then the address
 * string.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * <p>Description: 系统参数配置类</p> 
 */
@Root(name="parameters",strict=false)
public class Parameters implements Serializable ,Parcelable{
    /**
     * Java serialization version id; changing it makes streams written under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -855234105135752297L;
    
    //增益参数
    
    /**
     * 浏览广告可以拿到的积分
     */
    @Element(required = false)
    private int giftLoyaltyByBrowseAd;
    
    
    /**
     * 收到广告可以拿到的积分
     */
    @Element(required = false)
    private int giftLoyaltyByReceiveAdWithSMS;
    
    /**
     * 收到广告可以拿到的积分
     */
    @Element(required = false)
    private int giftLoyaltyByReceiveAdWithEmail;

    
    //组播参数
    
    /**
     * 心跳间隔表射到前台的变现变量，盒子需要通过这个值决定和TVMS心跳的间隔。单位为秒
     */
    @Element(required = false)
    private int tvmsheartbitinterval;
    /**
     * 盒子发送心跳后，等待和TVMS心跳检测时候的延时时长，单位为秒
     */
    @Element(required = false)
    private int tvmsdelaylength;
    
    
    
    /**
     * 免费模式下是否支持公开广告拉取：1标识支持；0不支持
     */
    @Element(required = false)
    private int issupportpublicad;
    
    //TVMS参数配置
    
    /**
     * PLTV频道TVMS子组的时移进度
     */
    @Element(required = false)
    private int pltvDelay;
    /**
     * 是否支持DVB组播进行播放过
     */
    @Element(name="DVBEanble" , required = false)
    private boolean dvbEnable;
    
    //重复播放和重新观看参数
    /**
     * 重复播放参数，当剩余最后时长小于该值时，播放会自动从头开始
     */
    @Element(required = false)
    private int repeatTVLength;
    /**
     * 重新观看参数，如果>0时，会从当前时间向前偏移相应时间进行播放
     */
    @Element(required = false)
    private int restartTVOffset;

    //境外视频码率
    @Element(required = false)
    private int bitband;
    
    
    /**
     * 个人中心个数上限配置
     */
    
    @Element(required = false)
    private int favouritelimit;
    /**
     * bookmarklimit, locklimit and profilelimit bind to elements with the same lowercase names
     * because no name is given. A missing element leaves the limit at 0, and the getter returns
     * that 0 rather than any fallback.
     */
    @Element(required = false)
    private int bookmarklimit;
    @Element(required = false)
    private int locklimit;
    @Element(required = false)
    private int profilelimit;
    
    //广告通告服务器
    /**
     * 地址
     */
    @Element(required = false)
    private String mashupaddress;
    
    
    
    /**
     * @return the giftLoyaltyByBrowseAd
     */
    public int getGiftLoyaltyByBrowseAd() {
        // Element names default to the field names, so this value comes from giftLoyaltyByBrowseAd
        // and the two ad-receive amounts from their own field-named elements; each reads 0 when
        // absent.
        return giftLoyaltyByBrowseAd;
    }



    /**
     * @param giftLoyaltyByBrowseAd the giftLoyaltyByBrowseAd to set
     */
    public void setGiftLoyaltyByBrowseAd(int giftLoyaltyByBrowseAd) {
        this.giftLoyaltyByBrowseAd = giftLoyaltyByBrowseAd;
    }



    /**
     * @return the giftLoyaltyByReceiveAdWithSMS
     */
    public int getGiftLoyaltyByReceiveAdWithSMS() {
        return giftLoyaltyByReceiveAdWithSMS;
    }



    /**
     * @param giftLoyaltyByReceiveAdWithSMS the giftLoyaltyByReceiveAdWithSMS to set
     */
    public void setGiftLoyaltyByReceiveAdWithSMS(int giftLoyaltyByReceiveAdWithSMS) {
        this.giftLoyaltyByReceiveAdWithSMS = giftLoyaltyByReceiveAdWithSMS;
    }



    /**
     * @return the giftLoyaltyByReceiveAdWithEmail
     */
    public int getGiftLoyaltyByReceiveAdWithEmail() {
        return giftLoyaltyByReceiveAdWithEmail;
    }



    /**
     * @param giftLoyaltyByReceiveAdWithEmail the giftLoyaltyByReceiveAdWithEmail to set
     */
    public void setGiftLoyaltyByReceiveAdWithEmail(int giftLoyaltyByReceiveAdWithEmail) {
        this.giftLoyaltyByReceiveAdWithEmail = giftLoyaltyByReceiveAdWithEmail;
    }



    /**
     * @return the tvmsheartbitinterval
     */
    public int getTvmsheartbitinterval() {
        // The element name is the field name tvmsheartbitinterval exactly as spelled, so renaming
        // the field would stop it binding.
        return tvmsheartbitinterval;
    }



    /**
     * @param tvmsheartbitinterval the tvmsheartbitinterval to set
     */
    public void setTvmsheartbitinterval(int tvmsheartbitinterval) {
        // Stored as given with no range check, so 0 or a negative interval passes straight through
        // to callers.
        this.tvmsheartbitinterval = tvmsheartbitinterval;
    }



    /**
     * @return the tvmsdelaylength
     */
    public int getTvmsdelaylength() {
        return tvmsdelaylength;
    }



    /**
     * @param tvmsdelaylength the tvmsdelaylength to set
     */
    public void setTvmsdelaylength(int tvmsdelaylength) {
        this.tvmsdelaylength = tvmsdelaylength;
    }



    /**
     * @return the issupportpublicad
     */
    public int getIssupportpublicad() {
        // Returned as the raw int, not a boolean, so callers compare it against the numeric codes
        // themselves.
        return issupportpublicad;
    }



    /**
     * @param issupportpublicad the issupportpublicad to set
     */
    public void setIssupportpublicad(int issupportpublicad) {
        this.issupportpublicad = issupportpublicad;
    }



    /**
     * @return the pltvDelay
     */
    public int getPltvDelay() {
        return pltvDelay;
    }



    /**
     * @param pltvDelay the pltvDelay to set
     */
    public void setPltvDelay(int pltvDelay) {
        this.pltvDelay = pltvDelay;
    }



    /**
     * @return the dvbEnable
     */
    public boolean isDVBEnable() {
        // The field binds to the element named DVBEanble in its annotation, so this is true only
        // when the XML uses that exact spelling with a true value; otherwise it stays false.
        return dvbEnable;
    }



    /**
     * @param dvbEnable the dvbEnable to set
     */
    public void setDVBEnable(boolean dvbEnable) {
        this.dvbEnable = dvbEnable;
    }



    /**
     * @return the repeatTVLength
     */
    public int getRepeatTVLength() {
        return repeatTVLength;
    }



    /**
     * @param repeatTVLength the repeatTVLength to set
     */
    public void setRepeatTVLength(int repeatTVLength) {
        this.repeatTVLength = repeatTVLength;
    }



    /**
     * @return the restartTVOffset
     */
    public int getRestartTVOffset() {
        return restartTVOffset;
    }



    /**
     * @param restartTVOffset the restartTVOffset to set
     */
    public void setRestartTVOffset(int restartTVOffset) {
        this.restartTVOffset = restartTVOffset;
    }



    /**
     * @return the bitband
     */
    public int getBitband() {
        return bitband;
    }



    /**
     * @param bitband the bitband to set
     */
    public void setBitband(int bitband) {
        this.bitband = bitband;
    }



    /**
     * @return the favouritelimit
     */
    public int getFavouritelimit() {
        return favouritelimit;
    }



    /**
     * @param favouritelimit the favouritelimit to set
     */
    public void setFavouritelimit(int favouritelimit) {
        this.favouritelimit = favouritelimit;
    }



    /**
     * @return the bookmarklimit
     */
    public int getBookmarklimit() {
        return bookmarklimit;
    }



    /**
     * @param bookmarklimit the bookmarklimit to set
     */
    public void setBookmarklimit(int bookmarklimit) {
        this.bookmarklimit = bookmarklimit;
    }



    /**
     * @return the locklimit
     */
    public int getLocklimit() {
        return locklimit;
    }



    /**
     * @param locklimit the locklimit to set
     */
    public void setLocklimit(int locklimit) {
        this.locklimit = locklimit;
    }



    /**
     * @return the profilelimit
     */
    public int getProfilelimit() {
        return profilelimit;
    }



    /**
     * @param profilelimit the profilelimit to set
     */
    public void setProfilelimit(int profilelimit) {
        this.profilelimit = profilelimit;
    }



    /**
     * @return the mashupaddress
     */
    public String getMashupaddress() {
        // null when the XML has no mashupaddress element, and parcelled as null in that case.
        return mashupaddress;
    }



    /**
     * @param mashupaddress the mashupaddress to set
     */
    public void setMashupaddress(String mashupaddress) {
        this.mashupaddress = mashupaddress;
    }



    /**
     * Leaves every int at 0, the DVB flag false and the address null until the XML binder or the
     * setters fill them.
     */
    public Parameters() {
        super();
    }



    /**
     * Reads in the same order writeToParcel writes. The boolean sits between pltvDelay and
     * repeatTVLength, so moving it on one side alone would misalign every int after it and the
     * address.
     */
    public Parameters(Parcel source) {
        super();
        this.giftLoyaltyByBrowseAd = source.readInt();
        this.giftLoyaltyByReceiveAdWithSMS = source.readInt();
        this.giftLoyaltyByReceiveAdWithEmail = source.readInt();
        this.tvmsheartbitinterval = source.readInt();
        this.tvmsdelaylength = source.readInt();
        this.issupportpublicad = source.readInt();
        this.pltvDelay = source.readInt();
        // readValue returns the Boolean that writeValue boxed, and the cast plus auto-unboxing
        // restores the primitive.
        this.dvbEnable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.repeatTVLength = source.readInt();
        this.restartTVOffset = source.readInt();
        this.bitband = source.readInt();
        this.favouritelimit = source.readInt();
        this.bookmarklimit = source.readInt();
        this.locklimit = source.readInt();
        this.profilelimit = source.readInt();
        this.mashupaddress = source.readString();
    }



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }




    /**
     * Writes all sixteen fields in the order the Parcel constructor reads them, and flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(giftLoyaltyByBrowseAd);
        dest.writeInt(giftLoyaltyByReceiveAdWithSMS);
        dest.writeInt(giftLoyaltyByReceiveAdWithEmail);
        dest.writeInt(tvmsheartbitinterval);
        dest.writeInt(tvmsdelaylength);
        dest.writeInt(issupportpublicad);
        dest.writeInt(pltvDelay);
        // The boolean goes through writeValue, which writes a type tag before the value, so it
        // must be read back with readValue, not readInt.
        dest.writeValue(dvbEnable);
        dest.writeInt(repeatTVLength);
        dest.writeInt(restartTVOffset);
        dest.writeInt(bitband);
        dest.writeInt(favouritelimit);
        dest.writeInt(bookmarklimit);
        dest.writeInt(locklimit);
        dest.writeInt(profilelimit);
        // The address string goes last, so the readString at the end of the constructor must stay
        // last too.
        dest.writeString(mashupaddress);
    }
    
    
    /**
     * Android finds this public static CREATOR field by name when unparcelling Parameters;
     * newArray supports typed arrays.
     */
    public static final Parcelable.Creator<Parameters> CREATOR = new Parcelable.Creator<Parameters>(){

        @Override
        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }

        @Override
        public Parameters createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which must consume exactly what writeToParcel
            // produced.
            return new Parameters(source);
        }
        
    };
}
