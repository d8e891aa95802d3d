/*
 * Carries everything needed to start one playback as a Parcelable so it can pass between Android
 * components. It holds the play type and URL, a bookmark, the VOD, parent VOD and episode list,
 * the channel, playbill and network recording, and advertising fields. writeToParcel and the
 * Parcel constructor must handle fields in the same order. getBookStartTime and getBookEndTime
 * read bookmark limits from the current session's custom config rather than from stored fields.
 */
package com.huawei.phone.mqm.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.http.Session;
import com.huawei.ott.model.http.SessionService;
import com.huawei.ott.model.mem.node.Channel;
import com.huawei.ott.model.mem.node.CustomConfig;
import com.huawei.ott.model.mem.node.PlayBill;
import com.huawei.ott.model.mem.node.PvrTask;
import com.huawei.ott.model.mem.node.Vod;
import com.huawei.phone.mqm.player.constant.VideoEnum;

import java.util.List;

public class Playable implements Parcelable
{
    private VideoEnum playType;

    private String playUrl;

    private Vod vod;

    private Vod fatherVod;

    private List<Vod> sitcomList;

    private Channel channel;

    private PlayBill playbill;

    /**
     * Defaults to 0 when no bookmark is set.
     */
    private int bookmark = 0;

    private PvrTask npvr;

    private String advHref;

    private String advMediaId;

    private boolean isAdv;

    private boolean isAdvSkippable;

    private int advDuration;

    private String advContentKey;

    /**
     * Whether playback was entered from the all-channels list.
     */
    private boolean isFromAllChannel;

    /**
     * Android rebuilds instances through this CREATOR, which delegates to the Parcel constructor.
     */
    public static final Creator<Playable> CREATOR = new Creator<Playable>()
    {

        @Override
        public Playable[] newArray(int size)
        {
            return new Playable[size];
        }

        @Override
        public Playable createFromParcel(Parcel source)
        {
            return new Playable(source);
        }
    };

    public Playable()
    {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in only one of the two methods shifts every later read.
     */
    public Playable(Parcel source)
    {
        playType = source.readParcelable(VideoEnum.class.getClassLoader());
        playUrl = source.readString();
        bookmark = source.readInt();
        vod = source.readParcelable(Vod.class.getClassLoader());
        fatherVod = source.readParcelable(Vod.class.getClassLoader());
        // Reads back a new ArrayList, using Vod's class loader to rebuild its elements; a list
        // written as null comes back as null.
        sitcomList = source.readArrayList(Vod.class.getClassLoader());
        channel = source.readParcelable(Channel.class.getClassLoader());
        playbill = source.readParcelable(PlayBill.class.getClassLoader());
        npvr = source.readParcelable(PvrTask.class.getClassLoader());
        // The three flags were written with writeValue as boxed Booleans, so they are read as
        // Boolean and unboxed.
        isFromAllChannel = (Boolean) source.readValue(Boolean.class.getClassLoader());
        isAdv = (Boolean) source.readValue(Boolean.class.getClassLoader());
        isAdvSkippable = (Boolean) source.readValue(Boolean.class.getClassLoader());
        advDuration = source.readInt();
        advContentKey = source.readString();
        advMediaId = source.readString();
        advHref = source.readString();
    }

    public String getAdvHref()
    {
        return advHref;
    }

    public void setAdvHref(String advHref)
    {
        this.advHref = advHref;
    }

    public String getAdvMediaId()
    {
        return advMediaId;
    }

    public void setAdvMediaId(String advMediaId)
    {
        this.advMediaId = advMediaId;
    }

    public boolean isAdv()
    {
        return isAdv;
    }

    public void setAdv(boolean adv)
    {
        isAdv = adv;
    }

    public boolean isAdvSkippable()
    {
        return isAdvSkippable;
    }

    public void setAdvSkippable(boolean advSkippable)
    {
        isAdvSkippable = advSkippable;
    }

    public int getAdvDuration()
    {
        return advDuration;
    }

    public void setAdvDuration(int advDuration)
    {
        this.advDuration = advDuration;
    }

    public String getAdvContentKey()
    {
        return advContentKey;
    }

    public void setAdvContentKey(String advContentKey)
    {
        this.advContentKey = advContentKey;
    }

    public VideoEnum getPlayType()
    {
        return playType;
    }

    public void setPlayType(VideoEnum playType)
    {
        this.playType = playType;
    }

    public String getPlayUrl()
    {
        return playUrl;
    }

    public void setPlayUrl(String playUrl)
    {
        this.playUrl = playUrl;
    }

    public Vod getVod()
    {
        return vod;
    }

    public void setVod(Vod vod)
    {
        this.vod = vod;
    }

    public Vod getFatherVod()
    {
        return fatherVod;
    }

    public void setFatherVod(Vod fatherVod)
    {
        this.fatherVod = fatherVod;
    }

    public List<Vod> getSitcomList()
    {
        return sitcomList;
    }

    public void setSitcomList(List<Vod> sitcomlist)
    {
        this.sitcomList = sitcomlist;
    }

    public Channel getChannel()
    {
        return channel;
    }

    public void setChannel(Channel channel)
    {
        this.channel = channel;
    }

    public PlayBill getPlaybill()
    {
        return playbill;
    }

    public void setPlaybill(PlayBill playbill)
    {
        this.playbill = playbill;
    }

    public int getBookmark()
    {
        return bookmark;
    }

    public void setBookmark(int bookmark)
    {
        this.bookmark = bookmark;
    }

    public PvrTask getNpvr()
    {
        return npvr;
    }

    public void setNpvr(PvrTask npvr)
    {
        this.npvr = npvr;
    }

    /**
     * Gets whether playback was entered from the all-channels list.
     * @return True if entered from all channels.
     */
    public boolean isFromAllChannel()
    {
        return isFromAllChannel;
    }

    /**
     * Sets whether playback was entered from the all-channels list.
     * @param isFromAllChannel True if entered from all channels.
     */
    public void setFromAllChannel(boolean isFromAllChannel)
    {
        this.isFromAllChannel = isFromAllChannel;
    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the type, URL and bookmark, then the VOD objects, channel data and the three
        // flags, then the ad duration and ad strings. The Parcel constructor mirrors this order.
        dest.writeParcelable(playType, flags);
        dest.writeString(playUrl);
        dest.writeInt(bookmark);
        dest.writeParcelable(vod, flags);
        dest.writeParcelable(fatherVod, flags);
        dest.writeList(sitcomList);
        dest.writeParcelable(channel, flags);
        dest.writeParcelable(playbill, flags);
        dest.writeParcelable(npvr, flags);
        dest.writeValue(isFromAllChannel);
        dest.writeValue(isAdv);
        dest.writeValue(isAdvSkippable);
        dest.writeInt(advDuration);
        dest.writeString(advContentKey);
        dest.writeString(advMediaId);
        dest.writeString(advHref);
    }

    /**
     * Returns the session config's bookmark end value times 1000, so "30" gives 30000. It returns
     * 0 when there is no session or config or the value is null or empty. A non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getBookEndTime()
    {
        Session session = SessionService.getInstance().getSession();
        if (null != session)
        {
            CustomConfig config = session.getCustomConfig();
            if (config != null && (config.getBookmarkEndtime() != null) && !config.getBookmarkEndtime().isEmpty())
            {
                return Integer.parseInt(config.getBookmarkEndtime()) * 1000;
            }
        }
        return 0;
    }

    /**
     * Does the same lookup as getBookEndTime for the start value: "15" yields 15000, and missing
     * data yields 0.
     */
    public int getBookStartTime()
    {
        Session session = SessionService.getInstance().getSession();
        if (null != session)
        {
            CustomConfig config = session.getCustomConfig();
            if (config != null && (config.getBookmarkStarttime() != null) && !config.getBookmarkStarttime().isEmpty())
            {
                return Integer.parseInt(config.getBookmarkStarttime()) * 1000;
            }
        }
        return 0;
    }

}
