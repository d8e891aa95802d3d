/*
 * Submits a score for one content item, identified by its ID and a ContentType, as the
 * ScoreContentReq XML element. The same three values round-trip through an Android Parcel, written
 * and read in the same order after the base class fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ContentType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Class representing ScoreContentReq.
 * 
 *
 */
@Root(name = "ScoreContentReq")
public class ScoreContentRequest extends BaseRequest implements Parcelable {

	@Element(name = "contentid", required = true)
	private String contentid;

	@Element(name = "contenttype", required = true)
	private ContentType contenttype;

	/**
	 * A primitive, so it can never be null; when no score is given it stays 0, and that 0 is still
	 * serialized because the element is required.
	 */
	@Element(name = "score", required = true)
	private int score;

	public String getContentid() {
		return contentid;
	}

	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public ContentType getContenttype() {
		return contenttype;
	}

	public void setContenttype(ContentType contenttype) {
		this.contenttype = contenttype;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public ScoreContentRequest() {

	}

	/**
	 * Leaves score at 0, so call setScore before sending if a different score is meant.
	 */
	public ScoreContentRequest(String contentid, ContentType contenttype) {
		this.contentid = contentid;
		this.contenttype = contenttype;
	}

	public ScoreContentRequest(String contentid, ContentType contenttype, int score) {
		this.contentid = contentid;
		this.contenttype = contenttype;
		this.score = score;
	}

	public ScoreContentRequest(Parcel source) {
		super(source);
		this.contentid = source.readString();
		// readParcelable needs ContentType's class loader to rebuild the nested object, and a null
		// contenttype written by writeParcelable comes back as null.
		this.contenttype = source.readParcelable(ContentType.class.getClassLoader());
		this.score = source.readInt();
	}

	public static final Creator<ScoreContentRequest> CREATOR = new Creator<ScoreContentRequest>() {

		@Override
		public ScoreContentRequest[] newArray(int size) {
			return new ScoreContentRequest[size];
		}

		@Override
		public ScoreContentRequest createFromParcel(Parcel source) {
			return new ScoreContentRequest(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(contentid);
		dest.writeParcelable(contenttype, flags);
		dest.writeInt(score);
	}
}
