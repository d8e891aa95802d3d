/*
 * Holds one item as simple-xml maps it from a vod element: scalar fields, nested Picture and Cast
 * objects, and several lists of child elements. Every element is optional and the root is
 * non-strict, so unknown elements are skipped and missing ones leave objects and lists null and
 * numbers and flags at zero or false. The Parcel constructor reads the twenty-six fields back in
 * the exact order writeToParcel writes them, so a new field must be added at the same position in
 * both. getTypeAsContentType is the only method that interprets a value rather than just storing
 * or returning it.
 */
package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Middleware bean, read and written with simple-xml.
 */
@Root(name = "vod", strict = false)
public class Vod implements Parcelable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "id", required = false)
    private String id;

    /**
     * Primitive, so an absent ratingid element leaves zero, which cannot be told apart here from
     * an explicit zero.
     */
    @Element(name = "ratingid", required = false)
    private int ratingId;

    /**
     * With no entry name given, each child element is matched by the item class's own root name,
     * deviceGroup here. A missing devicegroups element leaves the list null rather than empty.
     */
    @ElementList(name = "devicegroups", required = false)
    private List<DeviceGroup> deviceGroups;

    /**
     * Kept as plain text, not as a ProduceZone object.
     */
    @Element(name = "producezone", required = false)
    private String produceZone;

    @ElementList(name = "fathervodlist", required = false)
    private List<Sitcom> fatherVodList;

    /**
     * Each child is an id element whose text becomes one string, so two id children with texts a
     * and b give the list [a, b].
     */
    @ElementList(name = "categoryids", entry = "id", required = false)
    private List<String> categoryIds;

    @Element(name = "languages", required = false)
    private String languages;

    @Element(name = "type", required = false)
    private String type;

    @Element(name = "name", required = false)
    private String name;

    /**
     * Same item type as clipFiles, but read from its own mediafiles element; the two lists are
     * never merged here.
     */
    @ElementList(name = "mediafiles", required = false)
    private List<VodMediaFile> mediaFiles;

    @Element(name = "introduce", required = false)
    private String introduce;

    /**
     * Nested picture element; its comma-separated URL strings stay raw inside Picture.
     */
    @Element(name = "picture", required = false)
    private Picture picture;

    @Element(name = "averagescore", required = false)
    private int averageScore;

    @Element(name = "sitcomnumber", required = false)
    private int sitcomNumber;

    @Element(name = "vodtype", required = false)
    private int vodType;

    @ElementList(name = "clipfiles", required = false)
    private List<VodMediaFile> clipFiles;

    @Element(name = "producedate", required = false)
    private String produceDate;

    @ElementList(name = "casts", required = false)
    private List<CastInfo> casts;

    /**
     * A single string, unlike categoryIds, which is a list; no splitting happens here.
     */
    @Element(name = "genres", required = false)
    private String genres;

    /**
     * A single nested object read from the cast element, separate from the casts list above.
     */
    @Element(name = "cast", required = false)
    private Cast cast;

    @Element(name = "elpseseconds", required = false)
    private int elpseSeconds;

    /**
     * vodsubscribed and subscribed, like vodFavorited and favorited, come from distinct elements
     * and are stored independently; nothing in this class keeps either pair in sync.
     */
    @Element(name = "vodsubscribed", required = false)
    private boolean vodsubscribed;

    @Element(name = "vodfavorited", required = false)
    private boolean vodFavorited;

    @Element(name = "favorited", required = false)
    private boolean favorited;

    @Element(name = "foreignsn", required = false)
    private String foreignSn;

    @Element(name = "subscribed", required = false)
    private boolean subscribed;

    /**
     * simple-xml uses this no-argument constructor and then sets the annotated fields directly,
     * bypassing the setters.
     */
    public Vod() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRatingId() {
        return ratingId;
    }

    public void setRatingId(int ratingId) {
        this.ratingId = ratingId;
    }

    public List<DeviceGroup> getDeviceGroups() {
        return deviceGroups;
    }

    public void setDeviceGroups(List<DeviceGroup> deviceGroups) {
        this.deviceGroups = deviceGroups;
    }

    public String getProduceZone() {
        return produceZone;
    }

    public void setProduceZone(String produceZone) {
        this.produceZone = produceZone;
    }

    public List<Sitcom> getFatherVodList() {
        return fatherVodList;
    }

    public void setFatherVodList(List<Sitcom> fatherVodList) {
        this.fatherVodList = fatherVodList;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VodMediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(List<VodMediaFile> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public Picture getPicture() {
        return picture;
    }

    public void setPicture(Picture picture) {
        this.picture = picture;
    }

    public int getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(int averageScore) {
        this.averageScore = averageScore;
    }

    public int getSitcomNumber() {
        return sitcomNumber;
    }

    public void setSitcomNumber(int sitcomNumber) {
        this.sitcomNumber = sitcomNumber;
    }

    public int getVodType() {
        return vodType;
    }

    public void setVodType(int vodType) {
        this.vodType = vodType;
    }

    public List<VodMediaFile> getClipFiles() {
        return clipFiles;
    }

    public void setClipFiles(List<VodMediaFile> clipFiles) {
        this.clipFiles = clipFiles;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public List<CastInfo> getCasts() {
        return casts;
    }

    public void setCasts(List<CastInfo> casts) {
        this.casts = casts;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public Cast getCast() {
        return cast;
    }

    public void setCast(Cast cast) {
        this.cast = cast;
    }

    public int getElpseSeconds() {
        return elpseSeconds;
    }

    public void setElpseSeconds(int elpseSeconds) {
        this.elpseSeconds = elpseSeconds;
    }

    public boolean isVodsubscribed() {
        return vodsubscribed;
    }

    public void setVodsubscribed(boolean vodsubscribed) {
        this.vodsubscribed = vodsubscribed;
    }

    public boolean isVodFavorited() {
        return vodFavorited;
    }

    public void setVodFavorited(boolean vodFavorited) {
        this.vodFavorited = vodFavorited;
    }

    /**
     * Uses a get prefix for a boolean, unlike the is getters of the other flags.
     */
    public boolean getFavorited() {
        return favorited;
    }

    public void setFavorited(boolean favorited) {
        this.favorited = favorited;
    }

    public String getForeignSn() {
        return foreignSn;
    }

    public void setForeignSn(String foreignSn) {
        this.foreignSn = foreignSn;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /** The type element as a ContentType (null when absent or unknown). */
    public ContentType getTypeAsContentType() {
        try {
            // Any IllegalArgumentException from valueOf is turned into null, so callers cannot
            // tell unknown text apart from a missing type.
            return type == null ? null : ContentType.valueOf(type);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reads the twenty-six values in writeToParcel's order. Numbers and flags come back as boxed
     * Integer and Boolean and are unboxed, and lists come back as new ArrayList instances whose
     * items are read one by one.
     */
    @SuppressWarnings("unchecked")
    protected Vod(Parcel source) {
        id = (String) source.readValue(getClass().getClassLoader());
        ratingId = (Integer) source.readValue(getClass().getClassLoader());
        // The unchecked cast is not verified at run time, so a wrong item type would only surface
        // when an element is later taken from the list.
        deviceGroups = (List<DeviceGroup>) source.readValue(getClass().getClassLoader());
        produceZone = (String) source.readValue(getClass().getClassLoader());
        fatherVodList = (List<Sitcom>) source.readValue(getClass().getClassLoader());
        categoryIds = (List<String>) source.readValue(getClass().getClassLoader());
        languages = (String) source.readValue(getClass().getClassLoader());
        type = (String) source.readValue(getClass().getClassLoader());
        name = (String) source.readValue(getClass().getClassLoader());
        mediaFiles = (List<VodMediaFile>) source.readValue(getClass().getClassLoader());
        introduce = (String) source.readValue(getClass().getClassLoader());
        // The class loader passed in lets readValue locate Picture's creator when rebuilding this
        // nested Parcelable.
        picture = (Picture) source.readValue(getClass().getClassLoader());
        averageScore = (Integer) source.readValue(getClass().getClassLoader());
        sitcomNumber = (Integer) source.readValue(getClass().getClassLoader());
        vodType = (Integer) source.readValue(getClass().getClassLoader());
        clipFiles = (List<VodMediaFile>) source.readValue(getClass().getClassLoader());
        produceDate = (String) source.readValue(getClass().getClassLoader());
        casts = (List<CastInfo>) source.readValue(getClass().getClassLoader());
        genres = (String) source.readValue(getClass().getClassLoader());
        cast = (Cast) source.readValue(getClass().getClassLoader());
        elpseSeconds = (Integer) source.readValue(getClass().getClassLoader());
        vodsubscribed = (Boolean) source.readValue(getClass().getClassLoader());
        vodFavorited = (Boolean) source.readValue(getClass().getClassLoader());
        favorited = (Boolean) source.readValue(getClass().getClassLoader());
        foreignSn = (String) source.readValue(getClass().getClassLoader());
        subscribed = (Boolean) source.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its kind before writing it, which is why the constructor can
     * use readValue for strings, boxed numbers, lists and nested objects alike. Lists are written
     * item by item, so each item must be a type Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(ratingId);
        dest.writeValue(deviceGroups);
        dest.writeValue(produceZone);
        dest.writeValue(fatherVodList);
        dest.writeValue(categoryIds);
        dest.writeValue(languages);
        dest.writeValue(type);
        dest.writeValue(name);
        dest.writeValue(mediaFiles);
        dest.writeValue(introduce);
        dest.writeValue(picture);
        dest.writeValue(averageScore);
        dest.writeValue(sitcomNumber);
        dest.writeValue(vodType);
        dest.writeValue(clipFiles);
        dest.writeValue(produceDate);
        dest.writeValue(casts);
        dest.writeValue(genres);
        dest.writeValue(cast);
        dest.writeValue(elpseSeconds);
        dest.writeValue(vodsubscribed);
        dest.writeValue(vodFavorited);
        dest.writeValue(favorited);
        dest.writeValue(foreignSn);
        dest.writeValue(subscribed);
    }

    /**
     * Android's entry point for rebuilding Vod objects from a Parcel; newArray allocates an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<Vod> CREATOR = new Parcelable.Creator<Vod>() {
        @Override
        public Vod createFromParcel(Parcel source) {
            return new Vod(source);
        }

        @Override
        public Vod[] newArray(int size) {
            return new Vod[size];
        }
    };
}
