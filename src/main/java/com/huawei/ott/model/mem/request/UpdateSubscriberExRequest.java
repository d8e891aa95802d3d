/*
 * Sends a list of Extension entries, a user type and a profile id as UpdateSubscriberExReq XML,
 * and copies them through a Parcel for Android. strict = false lets Simple XML read a document
 * that contains elements this class does not map. Parcel reads mirror the writes in order: list,
 * user type, profile id, after the BaseRequest fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.mem.node.Extension;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "UpdateSubscriberExReq", strict = false)
public class UpdateSubscriberExRequest extends BaseRequest implements Parcelable
{
    public List<Extension> getExtensionInfoList()
    {
        return extensionInfoList;
    }

    public void setExtensionInfoList(List<Extension> extensionInfoList)
    {
        this.extensionInfoList = extensionInfoList;
    }

    public Integer getUserType()
    {
        return userType;
    }

    public void setUserType(Integer userType)
    {
        this.userType = userType;
    }

    public String getProfileId()
    {
        return profileId;
    }

    public void setProfileId(String profileId)
    {
        this.profileId = profileId;
    }

    public UpdateSubscriberExRequest()
    {
    }

    public UpdateSubscriberExRequest(Parcel in)
    {
        super(in);

        // readArrayList returns null when writeList was given a null list, so extensionInfoList
        // can still be null after unparcelling; each element is rebuilt with the Extension class
        // loader.
        this.extensionInfoList = in.readArrayList(Extension.class.getClassLoader());

        // readValue keeps a null userType as null, which readInt could not do.
        this.userType = (Integer) in.readValue(Integer.class.getClassLoader());

        this.profileId = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);

        // writeList writes each element through writeValue, so every Extension entry must be of a
        // type the Parcel can write.
        out.writeList(extensionInfoList);

        out.writeValue(userType);

        out.writeString(profileId);
    }

    @ElementList(required = false, name = "extensionInfo")
    private List<Extension> extensionInfoList;

    @Element(required = false, name = "userType")
    private Integer userType;

    @Element(required = false, name = "profileId")
    private String profileId;

    public static final Creator<UpdateSubscriberExRequest> CREATOR = new Creator<UpdateSubscriberExRequest>()
    {
        public UpdateSubscriberExRequest[] newArray(int size)
        {
            return new UpdateSubscriberExRequest[size];
        }

        public UpdateSubscriberExRequest createFromParcel(Parcel in)
        {
            return new UpdateSubscriberExRequest(in);
        }
    };
}
