package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This class contains data and method necessary for calling a Bookmark  
 * Management request to a REST API supported platform.
 */
@Root(name = "BMMgmtReq")
public class BMMgmtRequest extends BaseRequest implements Parcelable{

	/**
	 * Content ID. Identifies the content, such as a movie, series, episode, or channel, uniquely. It must contain the following information:<br/>
	 * <br/>
	 * The content ID cannot be null.<br/>
	 * The content ID must exist in catalog service platform.<br/>
	 * The content ID must be unique.<br/>
	 * Must contain the domain name information if the domain is REGION.<br/>
	 */
	@Element(name = "contentid", required = false)
	private String contentId;

	/**
	 * VODID of parent content. This represents the season ID of a series or the
	 * series ID of an episode. It must be null for movies or channels, not
	 * null, but the string is null for STB.
	 */
	@Element(name = "fathervodid", required = false)
	private String fathervodId;
	
	/**
	 * <p>1 ADD: Represents add action
	 * 
	 * <p>2 QUERY: Represents query action
	 * 
	 * <p>3 DELETE: Represents delete action
	 * 
	 * <p>4 DELETEALL: Represents delete all action
	 */
	@Element(required = false)
	private String action;
	
	/**
	 * Position of play of the specific content, in seconds.
	 * Only in case of action ADD.
	 */
	@Element(required = false)
	private int time;
	
	/**
	 * <p>1 PLAYBACK: Livetv
	 * 
	 * <p>2 WATCHED: VOD
	 */
	@Element(required = false)
	private Integer bookMarkType;
	
	/**
	 * Class constructor.
	 * @param contentId
	 * @param fathervodId
	 * @param action
	 * @param time
	 * @param bookMarkType
	 */
	public BMMgmtRequest(String contentId, String fathervodId, String action, int time, int bookMarkType) {
		// All five fields are set here, with bookMarkType boxed from the int.
		super();
		this.contentId = contentId;
		this.fathervodId = fathervodId;
		this.action = action;
		this.time = time;
		this.bookMarkType = bookMarkType;
	}
	
	
	/**
	 * Class constructor excluding fathervodid
	 * for content and media files
	 * @param contentId
	 * @param action
	 * @param time
	 * @param bookMarkType
	 */
	public BMMgmtRequest(String contentId, String action, int time, int bookMarkType) {
		// fathervodId stays null, so the fathervodid element is left out of the XML.
		super();
		this.contentId = contentId;
		this.action = action;
		this.time = time;
		this.bookMarkType = bookMarkType;
	}
	
	/**
	 * Constructor
	 */
	public BMMgmtRequest(){
	}
	
	/**
	 * Sets the content ID.
	 * @param contentId The content ID.
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
	
	/**
	 * Sets the VODID of the parent content.
	 * @param fathervodId The VODID of the parent content.
	 */
	public void setFathervodId(String fathervodId) {
		this.fathervodId = fathervodId;
	}
	
	/**
	 * Sets the bookmark action type.
	 * @param action The bookmark action type.
	 */
	public void setAction(String action) {
		this.action = action;
	}
	
	/**
	 * Sets the play position.
	 * @param time The play position.
	 */
	public void setTime(int time) {
		// Per the field note, the position only matters for ADD. Being a primitive, it is
		// serialized for every action, as 0 when unset.
		this.time = time;
	}
	
	/**
	 * Returns the content ID.
	 * @return The content ID.
	 */
	public String getContentId() {
		return contentId;
	}
	
	/**
	 * Returns the VODID of the parent content.
	 * @return The VODID of the parent content.
	 */
	public String getFathervodId() {
		return fathervodId;
	}
	
	/**
	 * Returns the bookmark action type.
	 * @return The bookmark action type.
	 */
	public String getAction() {
		return action;
	}
	
	/**
	 * Returns the play position.
	 * @return The play position.
	 */
	public int getTime() {
		return time;
	}

	/**
	 * Returns the bookmark type.
	 * @return The bookmark type.
	 */
	public Integer getBookMarkType() {
		return bookMarkType;
	}

	/**
	 * Sets the bookmark type.
	 * @param bookMarkType The bookmark type.
	 */
	public void setBookMarkType(Integer bookMarkType) {
		this.bookMarkType = bookMarkType;
	}
	
	/**
	 * The Parcel Constructor 
	 * @param source
	 */
	public BMMgmtRequest(Parcel source) {
		super(source);
		this.contentId = source.readString();
		this.fathervodId = source.readString();
		this.action = source.readString();
		// time is a primitive and goes through readInt and writeInt. bookMarkType uses readValue,
		// so a null set through setBookMarkType survives.
		this.time = source.readInt();
		this.bookMarkType = (Integer) source.readValue(Integer.class.getClassLoader());

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This must mirror the Parcel constructor's order, after the parent's fields.
		super.writeToParcel(dest, flags);
		dest.writeString(contentId);
		dest.writeString(fathervodId);
		dest.writeString(action);
		dest.writeInt(time);
		dest.writeValue(bookMarkType);

	}
	public static final Parcelable.Creator<BMMgmtRequest> CREATOR = new Parcelable.Creator<BMMgmtRequest>() {
		public BMMgmtRequest[] newArray(int size) {
            return new BMMgmtRequest[size];
        }

		public BMMgmtRequest createFromParcel(Parcel source) {
			return new BMMgmtRequest(source);
		}
	};

}
