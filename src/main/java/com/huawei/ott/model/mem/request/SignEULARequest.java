package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Class for referencing SignEULAReq object.
 * SignEULAReq is passed to the operation that submits final agreements for EULA identified by the value of EULAId parameter.
 * 
 *
 */
@Root(name = "SignEULAReq")
public class SignEULARequest extends BaseRequest implements Parcelable {
	
	/**
	 * Required in the XML. The no-arg constructor leaves it null, so setEulaId must be called
	 * before sending.
	 */
	@Element(name = "EULAId", required = true)
	private String eulaId;

	/**
	 * Creates new SignEULARequest object with the given EULAId.
	 * The EULAId parameter specifies the ID of EULA that is being confirmed.
	 * 
	 * @param eula The ID of the agreement to be signed.
	 */
	public SignEULARequest(String eula) {
		this.eulaId = eula;
	}
	
	/**
     * Get EULAId parameter that specifies the ID of EULA that is going to be confirmed.
     * 
     * @return a string representation of EULAId.
     */
	public String getEulaId() {
		return eulaId;
	}

	/**
     * Set the ID of the agreement to be signed.
     * 
     * @param eulaId a string representation of EULA ID.
     */
	public void setEulaId(String eulaId) {
		this.eulaId = eulaId;
	}
	
	public SignEULARequest() {
		
	}

	
	public SignEULARequest(Parcel source) {
		// Superclass state is read first, matching writeToParcel.
		super(source);
		this.eulaId = source.readString();
	}

	

	public static final Creator<SignEULARequest> CREATOR = new Creator<SignEULARequest>() {

		@Override
		public SignEULARequest[] newArray(int size) {
			return new SignEULARequest[size];
		}

		@Override
		public SignEULARequest createFromParcel(Parcel source) {
			return new SignEULARequest(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(eulaId);
	}
}
