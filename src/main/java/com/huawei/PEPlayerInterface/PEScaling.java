/*
 * Holds an X and a Y scale factor and carries them through an Android Parcel. writeToParcel and
 * the Parcel constructor both use the order X then Y, so the two must be changed together.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * pePlayer 缩放比例
 */
public class PEScaling implements Parcelable
{
    public static final Creator<PEScaling> CREATOR = new Creator<PEScaling>()
    {
        public PEScaling createFromParcel(Parcel source)
        {
            return new PEScaling(source);
        }

        public PEScaling[] newArray(int size)
        {
            return new PEScaling[size];
        }
    };
    /**
     * The fields are read in the order writeToParcel wrote them; reading them in another order
     * would swap X and Y.
     */
    public PEScaling(Parcel in)
    {
        this.scaleX = in.readDouble();
        this.scaleY = in.readDouble();
    }
    /**
     * X轴放大倍数
     */
    public double scaleX;
    /**
     * Y轴放大倍数
     */
    public double scaleY;

    /**
     * Both factors start at 0.0 until they are set.
     */
    public PEScaling()
    {

    }

    public double getScaleX()
    {
        return scaleX;
    }

    public double getScaleY()
    {
        return scaleY;
    }

    public void setScaleX(double sx)
    {
        this.scaleX = sx;
    }

    public void setScaleY(double sy)
    {
        this.scaleY = sy;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeDouble(this.scaleX);
        dest.writeDouble(this.scaleY);
    }
}
