/*
 * Identifies one version of a channel's playbill by channel id, version string and date, built by
 * Simple XML, by parseVersion from JSON, or from a parcel. equals compares all three strings,
 * while hashCode uses only version and date. The hash is cached in hashedcode, which the version
 * and date setters clear. simular() detects a changed version for the same channel and date. The
 * cached hash travels in the parcel along with the three strings.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="PlayBillVersion",strict=false)
public class PlayBillVersion implements Parcelable{
    @Element(required = false)
    String channelId;

    @Element(required = false)
    String version;

    @Element(required = false)
    String date;
    
    /**
     * Cached hash, where 0 means not yet computed. A hash that is truly 0 is recomputed on every
     * call, and the setters of version and date reset the cache.
     */
    private int hashedcode = 0;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
        this.hashedcode = 0;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        this.hashedcode = 0;
    }
    
    /**
     * Null input returns null without creating a Gson instance. Gson fills fields by matching JSON
     * names, so a hashedcode key in the JSON would also set the cache.
     */
    public static PlayBillVersion parseVersion(String strVersionJson){
        PlayBillVersion version =  null;
        if(strVersionJson != null){
            Gson gson = new Gson();
            version =  gson.fromJson(strVersionJson,PlayBillVersion.class);
        }
        return version;
    }
    
    @Override
    public String toString() {
        // Produces output such as "[channelId:]c1   [version:]2   [date:]7700", with "null" for an
        // unset field.
        StringBuffer sb = new StringBuffer();
        sb.append("[channelId:]").append(channelId).append("   ")
        .append("[version:]").append(version).append("   ")
        .append("[date:]").append(date);
        return sb.toString();
    }
    
    @Override
    public boolean equals(Object o) {
        // Any non-PlayBillVersion argument, null included, is unequal.
        if(o instanceof PlayBillVersion){
            PlayBillVersion p = (PlayBillVersion) o;
            // A null field equals only a null field.
            if(TextUtils.equals(p.channelId, this.channelId) 
                    && TextUtils.equals(p.version, this.version)
                    && TextUtils.equals(p.date, this.date)){
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public int hashCode() {
        // The hash leaves out channelId, so two equal objects still share a hash, while versions
        // of different channels can collide.
        if(hashedcode == 0){
            int resultKey;
            try {
                //simply cast from string to int may occur loss precision. so divided by BIG value
                resultKey = (int)(Long.valueOf(this.version) / 1023314l);
                resultKey += Integer.parseInt(this.date)/77;
            } catch (NumberFormatException e) {
                // A null or non-numeric version or date, or a date beyond int range, lands here.
                // The hash of "version|date" is used instead, for example "null|null" when both
                // are unset.
                resultKey = (this.version + "|" + this.date).hashCode();
            }
            hashedcode = resultKey;
        }
        return hashedcode;
    }
    
    /**
     * Returns true when {@link #channelId} and {@link #date} match
     * but {@link #version} differs.
     */
    public boolean simular(PlayBillVersion p){
        // Needs non-null fields on this object and a non-null argument, or it throws
        // NullPointerException. For example, the same channel and date with versions "1" and "2"
        // gives true, while identical objects give false.
        if(this.channelId.equals(p.channelId)  
                && this.date.equals(p.date)
                &&!this.version.equals(p.version)){
            return true;
        }
        return false;
    }
    public PlayBillVersion(){
        super();
    }
    
    /**
     * Reads the three strings and the cached hash in writeToParcel's order, so a restored object
     * skips recomputing the hash.
     */
    public PlayBillVersion(Parcel in){
        super();
        this.channelId = in.readString();
        this.version = in.readString();
        this.date = in.readString();
        this.hashedcode = in.readInt();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.version);
        dest.writeString(this.date);
        dest.writeInt(this.hashedcode);
    }
    /**
     * Android looks up this field to rebuild objects from a parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PlayBillVersion> CREATOR
    = new Parcelable.Creator<PlayBillVersion>() {
        public PlayBillVersion createFromParcel(Parcel in) {
            return new PlayBillVersion(in);
        }

        public PlayBillVersion[] newArray(int size) {
            return new PlayBillVersion[size];
        }
    };
}
