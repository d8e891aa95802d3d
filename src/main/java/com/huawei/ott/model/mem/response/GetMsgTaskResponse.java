/*
 * Carries the optional roll and change messages of a GetMsgTaskResp element. Because the root is
 * not strict, unknown child elements are skipped during parsing. Each message travels through a
 * Parcel as a nested Parcelable after the base data, in the order roll then change. toString
 * prints both messages for logging.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.ChangeMessage;
import com.huawei.ott.model.mem.node.RollMessage;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "GetMsgTaskResp", strict = false)
public class GetMsgTaskResponse extends BaseResponse implements Parcelable {
	
	/**
	 * Either message may be absent, leaving its field null. Code reading the response has to check
	 * both getters.
	 */
	@Element(name = "RollMessage", required = false)
	private RollMessage rollMessage;
	
	@Element(name = "ChangeMessage", required = false)
	private ChangeMessage changeMessage;

	/**
	 * @return the rollMessage
	 */
	public RollMessage getRollMessage() {
		return rollMessage;
	}

	/**
	 * @param rollMessage the rollMessage to set
	 */
	public void setRollMessage(RollMessage rollMessage) {
		this.rollMessage = rollMessage;
	}
	
	

	/**
	 * @return the changeMessage
	 */
	public ChangeMessage getChangeMessage() {
		return changeMessage;
	}

	/**
	 * @param changeMessage the changeMessage to set
	 */
	public void setChangeMessage(ChangeMessage changeMessage) {
		this.changeMessage = changeMessage;
	}

	/**
     * @param in
     */
    public GetMsgTaskResponse(Parcel in) {
        super(in);
        // readParcelable needs each type's class loader to locate its CREATOR, and returns null
        // where writeParcelable was given null. The order rollMessage then changeMessage must
        // mirror writeToParcel.
        this.rollMessage = in.readParcelable(RollMessage.class.getClassLoader());
        this.changeMessage = in.readParcelable(ChangeMessage.class.getClassLoader());
    }

    public GetMsgTaskResponse() {
    	super();
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passes this object's flags on, so the nested messages are written under the same
        // conditions as their parent.
        dest.writeParcelable(rollMessage, flags);
        dest.writeParcelable(changeMessage, flags);
    }

    /**
     * Parcelable creator for GetMsgTaskResponse
     */
    public static final Parcelable.Creator<GetMsgTaskResponse> CREATOR = new Parcelable.Creator<GetMsgTaskResponse>() {

        public GetMsgTaskResponse[] newArray(int size) {
            return new GetMsgTaskResponse[size];
        }

        public GetMsgTaskResponse createFromParcel(Parcel in) {
            return new GetMsgTaskResponse(in);
        }
    };

    @Override
    public String toString() {
        // Example with no change message: GetMsgTaskResponse{rollMessage=<rollMessage's own
        // toString>, changeMessage=null}. StringBuilder.append prints a null reference as the text
        // null instead of throwing.
        StringBuilder buf = new StringBuilder();
        buf.append("GetMsgTaskResponse");
        buf.append("{rollMessage=");
        buf.append(rollMessage);
        buf.append(", changeMessage=");
        buf.append(changeMessage);
        buf.append("}");
        return buf.toString();
    }
}
