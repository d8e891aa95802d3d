package com.huawei.ott.model.mem.node;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Only id and type are required, and strict=false skips unknown elements. Absent optional elements
 * keep Java defaults: null strings, false, and 0 for ratingid and favoId, so an absent value
 * cannot be told apart from a sent 0.
 */
@Root(name = "content", strict = false)
public class Content implements Serializable, Parcelable {

	/**
	 * Keep this value fixed; changing it makes previously serialized Content instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -7386059191934843893L;

	@Element(name = "id", required = true)
	private String contentId;
	
	@Element(name = "type", required = true)
	private ContentType contentType;
	
	@Element(name = "isfavorited", required = false)
	private boolean contentIsFavorited;
	
	@Element(name="starttime", required=false)
	private String contentStartTime;
	
	@Element(name="endtime", required=false)
	private String contentEndTime;
	
	@Element(name="name", required=false)
	private String contentName;
	
	@Element(name="introduce", required=false)
	private String contentIntroduce;
	
	@Element(name="picture", required=false)
	private Picture contentPicture;
	
	@Element(name="ratingid", required=false)
	private int contentRatingId;
	
	@Element(name="country", required=false)
	private String contentCountry;
	
	@Element(name="favoId", required=false)
	private int contentFavoId;
	
	@Element(name="collectTime", required=false)
	private String contentCollectTime;
	
	@Element(name="serstarttime", required=false)
	private String contentSerstarttime;
	
	@Element(name="serendtime", required=false)
	private String contentSerendtime;
	
	@Element(name="businesstype", required=false)
	private String contentBusinesstype;
	
	
	public String getSerstarttime() {
		return contentSerstarttime;
	}

	public void setSerstarttime(String serstarttime) {
		this.contentSerstarttime = serstarttime;
	}

	public String getSerendtime() {
		return contentSerendtime;
	}

	public void setSerendtime(String serendtime) {
		this.contentSerendtime = serendtime;
	}

	public String getBusinesstype() {
		return contentBusinesstype;
	}

	public void setBusinesstype(String businesstype) {
		this.contentBusinesstype = businesstype;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return contentId;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.contentId = id;
	}
	/**
	 * @return the type
	 */
	public ContentType getContentType() {
		return contentType;
	}
	/**
	 * @param contentType the type to set
	 */
	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}
	/**
	 * @return the isFavorited
	 */
	public boolean isContentFavorited() {
		return contentIsFavorited;
	}
	/**
	 * @param isFavorited the isFavorited to set
	 */
	public void setFavorited(boolean isFavorited) {
		this.contentIsFavorited = isFavorited;
	}
	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return contentStartTime;
	}
	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.contentStartTime = startTime;
	}
	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return contentEndTime;
	}
	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.contentEndTime = endTime;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return contentName;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.contentName = name;
	}
	/**
	 * @return the introduce
	 */
	public String getIntroduce() {
		return contentIntroduce;
	}
	/**
	 * @param introduce the introduce to set
	 */
	public void setIntroduce(String introduce) {
		this.contentIntroduce = introduce;
	}
	/**
	 * @return the picture
	 */
	public Picture getPicture() {
		return contentPicture;
	}
	/**
	 * @param picture the picture to set
	 */
	public void setPicture(Picture picture) {
		this.contentPicture = picture;
	}
	/**
	 * @return the contentRatingId
	 */
	public int getRatingId() {
		return contentRatingId;
	}
	/**
	 * @param contentRatingId the contentRatingId to set
	 */
	public void setRatingId(int contentRatingId) {
		this.contentRatingId = contentRatingId;
	}
	/**
	 * @return the country
	 */
	public String getCountry() {
		return contentCountry;
	}
	/**
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		this.contentCountry = country;
	}
	/**
	 * @return the favoId
	 */
	public int getFavoId() {
		return contentFavoId;
	}
	/**
	 * @param favoId the favoId to set
	 */
	public void setFavoId(int favoId) {
		this.contentFavoId = favoId;
	}
	/**
	 * @return the collectTime
	 */
	public String getCollectTime() {
		return contentCollectTime;
	}
	/**
	 * @param collectTime the collectTime to set
	 */
	public void setCollectTime(String collectTime) {
		this.contentCollectTime = collectTime;
	}
	
	/**
	 * Empty constructor
	 */
	public Content() {
		super();
	}
	
	/**
	 * Creates a new Content object with an id and a name
	 * @param id id
	 * @param name name
	 */
	public Content(String id, String name) {
		super();
		this.contentId = id;
		this.contentName = name;
	}

	/**
	 * Constructs a new Content instance from a parcel
	 * @param source
	 */
	public Content(Parcel source) {
		contentId = source.readString();
		// Type and picture travel through writeParcelable, which carries null, so both may come
		// back null.
		contentType = source.readParcelable(ContentType.class.getClassLoader());
		// writeValue is given the boxed primitive boolean, so the stored value is never null and
		// this unboxing cast does not throw.
		contentIsFavorited = (Boolean) source.readValue(Boolean.class.getClassLoader());
		contentStartTime = source.readString();
		contentEndTime = source.readString();
		contentName = source.readString();
		contentIntroduce = source.readString();
		contentPicture = source.readParcelable(Picture.class.getClassLoader());
		contentRatingId = source.readInt();
		contentCountry = source.readString();
		contentFavoId = source.readInt();
		contentCollectTime = source.readString();
		contentSerstarttime = source.readString();
		contentSerendtime = source.readString();
		contentBusinesstype = source.readString();
	}

	public static final Parcelable.Creator<Content> CREATOR = new Parcelable.Creator<Content>() {

		@Override
		public Content[] newArray(int size) {
			return new Content[size];
		}

		@Override
		public Content createFromParcel(Parcel source) {
			return new Content(source);
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Every write here has a matching read in the Parcel constructor; keep the two lists in
		// step.
		dest.writeString(contentId);
		dest.writeParcelable(contentType, flags);
		dest.writeValue(contentIsFavorited);
		dest.writeString(contentStartTime);
		dest.writeString(contentEndTime);
		dest.writeString(contentName);
		dest.writeString(contentIntroduce);
		dest.writeParcelable(contentPicture, flags);
		dest.writeInt(contentRatingId);
		dest.writeString(contentCountry);
		dest.writeInt(contentFavoId);
		dest.writeString(contentCollectTime);
		dest.writeString(contentSerstarttime);
		dest.writeString(contentSerendtime);
		dest.writeString(contentBusinesstype);
		
	}

}
