/*
 * Holds the old, new and confirmation passwords plus optional encryptpwd and type, serialized as
 * UpdatePasswordReq XML and as a Parcelable. The three-argument constructor fills only the
 * required elements; encryptpwd and type are set afterwards through setters. writeToParcel and the
 * Parcel constructor share one field order, placed after BaseRequest's own fields.
 */
package com.huawei.ott.model.mem.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UpdatePasswordReq")
public class UpdatePasswordRequest extends BaseRequest implements Parcelable
{

    public UpdatePasswordRequest()
    {
    }

    /**
     * Stores the three values as given without comparing them; encryptpwd stays null and type
     * stays 0.
     */
    public UpdatePasswordRequest(String oldpwd, String newpwd, String confirmpwd)
    {
        this.oldpwd = oldpwd;

        this.newpwd = newpwd;

        this.confirmpwd = confirmpwd;
    }

    public String getOldpwd()
    {
        return oldpwd;
    }

    public void setOldpwd(String oldpwd)
    {
        this.oldpwd = oldpwd;
    }

    public String getNewpwd()
    {
        return newpwd;
    }

    public void setNewpwd(String newpwd)
    {
        this.newpwd = newpwd;
    }

    public String getConfirmpwd()
    {
        return confirmpwd;
    }

    public void setConfirmpwd(String confirmpwd)
    {
        this.confirmpwd = confirmpwd;
    }

    public String getEncryptpwd()
    {
        return encryptpwd;
    }

    public void setEncryptpwd(String encryptpwd)
    {
        this.encryptpwd = encryptpwd;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Element(required = true, name = "oldpwd")
    private String oldpwd;

    @Element(required = true, name = "newpwd")
    private String newpwd;

    @Element(required = true, name = "confirmpwd")
    private String confirmpwd;

    @Element(required = false, name = "encryptpwd")
    private String encryptpwd;

    /**
     * type is a primitive int, so when unset it is 0 rather than absent.
     */
    @Element(required = false, name = "type")
    private int type;

    // Parcelling part
    public UpdatePasswordRequest(Parcel in)
    {
        // Base fields come first, matching the super.writeToParcel call in writeToParcel.
        super(in);

        this.oldpwd = in.readString();

        this.newpwd = in.readString();

        this.confirmpwd = in.readString();

        this.encryptpwd = in.readString();

        // type is read with readInt to match writeInt and comes last. Any field added later must
        // be placed at the same position on both the read side and the write side.
        this.type = in.readInt();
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

        out.writeString(oldpwd);

        out.writeString(newpwd);

        out.writeString(confirmpwd);

        out.writeString(encryptpwd);

        out.writeInt(type);
    }

    public static final Creator<UpdatePasswordRequest> CREATOR = new Creator<UpdatePasswordRequest>()
    {
        public UpdatePasswordRequest[] newArray(int size)
        {
            return new UpdatePasswordRequest[size];
        }

        public UpdatePasswordRequest createFromParcel(Parcel in)
        {
            return new UpdatePasswordRequest(in);
        }
    };
}
