package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;
import com.huawei.ott.model.mem.node.Prop;

import java.util.Arrays;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Root;

/**
 * This class contains data and method necessary for calling an authorization or
 * authentication request to a REST API supported platform.
 */
@Root(name = "AuthorizationReq")
public class AuthorizationRequest extends BaseRequest implements Parcelable {
	/**
	 * Content ID.
	 */
	@Element(name = "contentid", required = false)
	private String contentId;

	/**
	 * Enumeration of playing types: 1. Online VOD 2. DTH
	 */
	@Element(name = "playtype", required = false)
	private Integer playType;

	/**
	 * <p>
	 * 0  IBS On-demand 
	 * </p>
	 * <p>
	 * 1  IBS Instant Recording 
	 * </p>
	 * <p>
	 * 2  Delayed on-demand 
	 * </p>
	 * <p>
	 * 3  IBS Instant Referencing 
	 * </p>
	 * <p>
	 * 7  IBS Time-shift TV 
	 * </p>
	 * <p>
	 * 8  NPVR 
	 * </p>
	 * <p>
	 * 9  Recording BSS IBS VOD 
	 * </p>
	 * <p>
	 * 10 Preview VOD Service 
	 * </p>
	 * <p>
	 * 11 HistoryView
	 * </p>
	 */
	@Element(name = "businesstype", required = true)
	private int businessType;

	/**
	 * Type of content. Setting this parameter to “channel” results in the
	 * representation of live TV. Setting it to MOVIEVOD, SERIESVOD or VOD
	 * results in the representation of the favorite .
	 */
	@Element(name = "contenttype", required = false)
	private ContentType contentType;

	/**
	 * VODID of parent content. This represents the season ID of a series or the
	 * series ID of an episode. It must be null for movies or channels, not
	 * null, but the string is null for STB.
	 */
	@Element(name = "fathervodid", required = false)
	private String fathervodid;

	/**
	 * When issuing a query request for a media URL from the trust app,
	 * govern:islocal is standard. If the value of islocal is yes, the trust app
	 * must return a local content URL. If the value of islocal is no or the
	 * islocal parameter is not carried in requests, the trust app may return a
	 * public URL or a private URL.
	 */
	@Element(name = "islocalAction", required = false)
	private Integer islocalAction;

	/**
	 * Price type
	 */
	@Element(name = "priceType", required = false)
	private Integer priceType;

	/**
	 * Property generic type of the nodes.
	 */
	@ElementArray(name = "properties", required = false)
	private Prop[] properties;

	/**
	 * Class constructor.
	 * 
	 * @param contentId
	 *            ID of the content in the IPTV platform.
	 * @param playType
	 *            Enumeration of playing types (Online VOD, file VOD, etc.)
	 * @param businessType
	 *            Enumeration of business types in the platform.
	 * @param contentType
	 *            Type of content. (MOVIEVOD, SERIESVOD, VOD, CHANNEL, etc)
	 */
	public AuthorizationRequest(String contentId, int playType,
			int businessType, ContentType contentType) {
		super();
		this.contentId = contentId;
		this.playType = playType;
		this.businessType = businessType;
		this.contentType = contentType;
		// A null value leaves the fathervodid element out of the XML, as the field's note asks for
		// movies and channels.
		fathervodid = null;
	}

	/**
	 * Class constructor.
	 * 
	 * @param contentId
	 *            ID of the content in the IPTV platform.
	 * @param playType
	 *            Enumeration of playing types (Online VOD, file VOD, etc.)
	 * @param businessType
	 *            Enumeration of business types in the platform.
	 * @param contentType
	 *            Type of content. (MOVIEVOD, SERIESVOD, VOD, CHANNEL, etc)
	 * @param fatherVodId
	 *            VOD ID of parent content.
	 */
	public AuthorizationRequest(String contentId, int playType,
			int businessType, ContentType contentType, String fatherVodId) {
		super();
		this.contentId = contentId;
		this.playType = playType;
		this.businessType = businessType;
		this.contentType = contentType;
		// The value is passed through as given. A null leaves the element out, as in the shorter
		// constructor.
		fathervodid = fatherVodId;
	}

	/**
	 * Returns the content ID.
	 * 
	 * @return The content ID.
	 */
	public String getContentId() {
		return contentId;
	}

	/**
	 * Sets the content ID.
	 * 
	 * @param contentId
	 *            The content ID.
	 */
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/**
	 * Returns the playing type.
	 * 
	 * @return The playing type.
	 */
	public int getPlayType() {
		// playType is null when the no-arg constructor was used and nothing was set, or when null
		// was parceled. The getter reports 0 then, instead of failing on unboxing.
		return playType == null ? 0 : playType;
	}

	/**
	 * Sets the playing type.
	 * 
	 * @param playType
	 *            The playing type.
	 */
	public void setPlayType(int playType) {
		this.playType = playType;
	}

	/**
	 * Returns the business type.
	 * 
	 * @return The business type
	 */
	public int getBusinessType() {
		return businessType;
	}

	/**
	 * Sets the business type.
	 * 
	 * @param businessType
	 *            The business type.
	 */
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}

	/**
	 * Returns the content type object.
	 * 
	 * @return The content type object.
	 */
	public ContentType getAuthorizationContentType() {
		return contentType;
	}

	/**
	 * Sets the content type object for the request.
	 * 
	 * @param authorizationContentType
	 *            The content type object.
	 */
	public void setAuthorizationContentType(ContentType authorizationContentType) {
		this.contentType = authorizationContentType;
	}

	/**
	 * Returns the VODID of the parent node.
	 * 
	 * @return The VODID of the parent node.
	 */
	public String getAuthorizationFathervodid() {
		return fathervodid;
	}

	/**
	 * Returns the islocal content indicator.
	 * 
	 * @return The islocal content indicator.
	 */
	public Integer getIslocalAction() {
		return islocalAction;
	}

	/**
	 * Sets the islocal content indicator.
	 * 
	 * @param islocalAction
	 *            The islocal content indicator.
	 */
	public void setIslocalAction(Integer islocalAction) {
		this.islocalAction = islocalAction;
	}

	/**
	 * Returns the price type.
	 * 
	 * @return The price type.
	 */
	public Integer getPriceType() {
		return priceType;
	}

	/**
	 * Sets the price type.
	 * 
	 * @param priceType
	 *            The price type.
	 */
	public void setPriceType(Integer priceType) {
		this.priceType = priceType;
	}


	/**
	 * Returns the array of properties for this request.
	 * 
	 * @return The array of properties.
	 */
	public Prop[] getProperties() {
		return properties;
	}

	/**
	 * Sets the array of properties for this request.
	 * 
	 * @param properties
	 *            The array of properties.
	 */
	public void setProperties(Prop[] properties) {
		this.properties = properties;
	}

	/**
	 * This leaves businessType at 0 and every other field null. Because businessType is a required
	 * primitive, it is always written to the XML, even as 0.
	 */
	public AuthorizationRequest() {
		super();
	}

	public AuthorizationRequest(Parcel source){
		super(source);
		contentId = source.readString();
		playType = (Integer) source.readValue(Integer.class.getClassLoader());
		// businessType is a primitive, so it uses readInt and writeInt. The other number fields
		// use readValue so that null survives.
		businessType = source.readInt();
		// ContentType's class loader is passed so that its CREATOR can be found.
		contentType = source.readParcelable(ContentType.class.getClassLoader());
		fathervodid = source.readString();
		islocalAction = (Integer) source.readValue(Integer.class.getClassLoader());
		priceType = (Integer) source.readValue(Integer.class.getClassLoader());
		// readArray hands back an Object[], so copy it into a typed array
		Object[] propArray = source.readArray(Prop.class.getClassLoader());
		// A null array stays null. Otherwise the elements are copied into a Prop[] of the same
		// length, and any element that is not a Prop throws ArrayStoreException.
		properties = propArray == null ? null : Arrays.copyOf(propArray, propArray.length, Prop[].class);
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields follow the parent's data in the same order as the Parcel constructor, so both
		// must change together.
		super.writeToParcel(dest, flags);
		dest.writeString(contentId);
		dest.writeValue(playType);
		dest.writeInt(businessType);
		dest.writeParcelable(contentType, flags);
		dest.writeString(fathervodid);
		dest.writeValue(islocalAction);
		dest.writeValue(priceType);
		// A null array is written as null, and the constructor maps it back to null.
		dest.writeArray(properties);
	}

	public static final Parcelable.Creator<AuthorizationRequest> CREATOR = new Parcelable.Creator<AuthorizationRequest>() {
		public AuthorizationRequest[] newArray(int size) {
            return new AuthorizationRequest[size];
        }

		public AuthorizationRequest createFromParcel(Parcel source) {
			return new AuthorizationRequest(source);
		}
	};
}
