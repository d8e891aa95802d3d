/*
 * Holds the HeartBitResp reply: a user validity value, the next call interval, a channel version,
 * version strings for several personal data sets, optional parameters, reminder contents and a
 * list of Version entries. Simple XML fills every field through its annotation. The Parcel
 * constructor and writeToParcel move all fifteen fields, after the base-class data, in one fixed
 * sequence. That sequence is the only link between the two methods.
 */
package com.huawei.ott.model.mem.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Parameters;
import com.huawei.ott.model.mem.node.ReminderContent;
import com.huawei.ott.model.mem.node.Version;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The root is strict by default, so any child element without a matching field here makes parsing
 * throw. A new server element needs a field, or strict set to false.
 */
@Root(name = "HeartBitResp")
public class HeartBitResponse extends BaseResponse implements Parcelable {
	
	/**
	 * Optional; stays null if the server omits userid.
	 */
	@Element(name = "userid", required = false)
	private String userId;
	
	/**
	 * Required, like nextcallinterval and channelversion: a reply missing any of the three fails
	 * to parse. Kept as the raw string, not converted to a boolean.
	 */
	@Element(name = "uservalid", required = true)
	private String uservalid;

	/**
	 * A boxed Integer, so it can be null on a default-constructed object. It is parcelled with
	 * writeValue, which preserves null.
	 */
	@Element(name = "nextcallinterval", required = true)
    private Integer nextcallinterval;

	@Element(name = "channelversion", required = true)
    private String channelversion;

	/**
	 * Nested Parameters object, parcelled with writeParcelable; null when absent.
	 */
	@Element(name = "parameters", required = false)
    private Parameters parameters;
	
	/**
	 * Null when reminderContents is absent.
	 */
	@ElementList(name = "reminderContents", required = false, type = ReminderContent.class)
    private List<ReminderContent> reminderContents;

	/**
	 * This and the version fields down to reminderversion are all optional strings, null when
	 * their element is missing.
	 */
	@Element(name = "favoversion", required = false)
	private String favoversion;

	@Element(name = "lockversion", required = false)
	private String lockversion;

	@Element(name = "bookmarkversion", required = false)
	private String bookmarkversion;

	@Element(name = "profileversion", required = false)
	private String profileversion;

	@Element(name = "pvrversion", required = false)
	private String pvrversion;

	@Element(name = "ppvversion", required = false)
	private String ppvversion;

	@Element(name = "remotepvrversion", required = false)
	private String remotepvrversion;

	@Element(name = "reminderversion", required = false)
	private String reminderversion;
	
	/**
	 * Filled from XML and carried through the Parcel as the last item.
	 */
	@ElementList(name = "personalDataVersions", required = false, type = Version.class)
    private List<Version> personalDataVersions;

    
    
    
    /**
     * @return the userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return the uservalid
     */
    public String getUservalid() {
        return uservalid;
    }

    /**
     * @param uservalid the uservalid to set
     */
    public void setUservalid(String uservalid) {
        this.uservalid = uservalid;
    }

    /**
     * @return the nextcallinterval
     */
    public Integer getNextcallinterval() {
        return nextcallinterval;
    }

    /**
     * @param nextcallinterval the nextcallinterval to set
     */
    public void setNextcallinterval(Integer nextcallinterval) {
        this.nextcallinterval = nextcallinterval;
    }

    /**
     * @return the channelversion
     */
    public String getChannelversion() {
        return channelversion;
    }

    /**
     * @param channelversion the channelversion to set
     */
    public void setChannelversion(String channelversion) {
        this.channelversion = channelversion;
    }

    /**
     * @return the parameters
     */
    public Parameters getParameters() {
        return parameters;
    }

    /**
     * @param parameters the parameters to set
     */
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * @return the reminderContents
     */
    public List<ReminderContent> getReminderContents() {
        return reminderContents;
    }

    /**
     * @param reminderContents the reminderContents to set
     */
    public void setReminderContents(List<ReminderContent> reminderContents) {
        this.reminderContents = reminderContents;
    }

    /**
     * @return the favoversion
     */
    public String getFavoversion() {
        return favoversion;
    }

    /**
     * @param favoversion the favoversion to set
     */
    public void setFavoversion(String favoversion) {
        this.favoversion = favoversion;
    }

    /**
     * @return the lockversion
     */
    public String getLockversion() {
        return lockversion;
    }

    /**
     * @param lockversion the lockversion to set
     */
    public void setLockversion(String lockversion) {
        this.lockversion = lockversion;
    }

    /**
     * @return the bookmarkversion
     */
    public String getBookmarkversion() {
        return bookmarkversion;
    }

    /**
     * @param bookmarkversion the bookmarkversion to set
     */
    public void setBookmarkversion(String bookmarkversion) {
        this.bookmarkversion = bookmarkversion;
    }

    /**
     * @return the ppvversion
     */
    public String getPpvversion() {
        return ppvversion;
    }

    /**
     * @param ppvversion the ppvversion to set
     */
    public void setPpvversion(String ppvversion) {
        this.ppvversion = ppvversion;
    }
    
    /**
     * @return the profileversion
     */
    public String getProfileversion() {
        return profileversion;
    }

    /**
     * @param profileversion the profileversion to set
     */
    public void setProfileversion(String profileversion) {
        this.profileversion = profileversion;
    }

    /**
     * @return the pvrversion
     */
    public String getPvrversion() {
        return pvrversion;
    }

    /**
     * @param pvrversion the pvrversion to set
     */
    public void setPvrversion(String pvrversion) {
        this.pvrversion = pvrversion;
    }

    /**
     * @return the remotepvrversion
     */
    public String getRemotepvrversion() {
        return remotepvrversion;
    }

    /**
     * @param remotepvrversion the remotepvrversion to set
     */
    public void setRemotepvrversion(String remotepvrversion) {
        this.remotepvrversion = remotepvrversion;
    }

    /**
     * @return the reminderversion
     */
    public String getReminderversion() {
        return reminderversion;
    }

    /**
     * @param reminderversion the reminderversion to set
     */
    public void setReminderversion(String reminderversion) {
        this.reminderversion = reminderversion;
    }


    /**
     * @param in
     */
    public HeartBitResponse(Parcel in) {
        // The read sequence mirrors writeToParcel exactly. The Parcel stores no field names, so
        // adding, removing or reordering a field in one method without the other shifts every
        // later value.
        super(in);
        userId = in.readString();
        uservalid = in.readString();
        // readValue returns Object, hence the cast. It gives back null when a null Integer was
        // written.
        nextcallinterval = (Integer) in.readValue(Integer.class.getClassLoader());
        channelversion = in.readString();
        // The Parameters class loader is needed to find that type's CREATOR.
        parameters = in.readParcelable(Parameters.class.getClassLoader());
        reminderContents = in.readArrayList(ReminderContent.class.getClassLoader());
        favoversion = in.readString();
        lockversion = in.readString();
        bookmarkversion = in.readString();
        profileversion = in.readString();
        pvrversion = in.readString();
        ppvversion = in.readString();
        remotepvrversion = in.readString();
        reminderversion = in.readString();
        // Read last because it is written last.
        personalDataVersions = in.readArrayList(Version.class.getClassLoader());
    }

    public HeartBitResponse() {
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
        // Base data goes first because HeartBitResponse(Parcel) calls the superclass constructor
        // before reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeString(uservalid);
        // writeValue stores a type tag with the value. A null interval therefore round-trips as
        // null, whereas writeInt would throw a NullPointerException while unboxing it.
        dest.writeValue(nextcallinterval);
        dest.writeString(channelversion);
        dest.writeParcelable(parameters, flags);
        // writeList tags each ReminderContent with its type and writes a null list as a marker,
        // which readArrayList turns back into null.
        dest.writeList(reminderContents);
        dest.writeString(favoversion);
        dest.writeString(lockversion);
        dest.writeString(bookmarkversion);
        dest.writeString(profileversion);
        dest.writeString(pvrversion);
        dest.writeString(ppvversion);
        dest.writeString(remotepvrversion);
        dest.writeString(reminderversion);
        // Written last, after the eight version strings, so that the constructor's final
        // readArrayList lines up with it.
        dest.writeList(personalDataVersions);
    }

    /**
     * Parcelable creator for HeartBitResponse
     */
    public static final Parcelable.Creator<HeartBitResponse> CREATOR = new Parcelable.Creator<HeartBitResponse>() {

        public HeartBitResponse[] newArray(int size) {
            return new HeartBitResponse[size];
        }

        public HeartBitResponse createFromParcel(Parcel in) {
            return new HeartBitResponse(in);
        }
    };

}
