/*
 * Holds an attenuation value and a cutoff frequency as a Parcelable with getters and setters. The
 * Parcel constructor reads a double and then an int, matching the order in writeToParcel, and
 * CREATOR uses that constructor to rebuild instances.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

public class PESpecAnalyzerConfig implements Parcelable
{
    public static final Creator<PESpecAnalyzerConfig> CREATOR = new Creator<PESpecAnalyzerConfig>()
    {
        public PESpecAnalyzerConfig createFromParcel(Parcel source)
        {
            return new PESpecAnalyzerConfig(source);
        }

        public PESpecAnalyzerConfig[] newArray(int size)
        {
            return new PESpecAnalyzerConfig[size];
        }
    };

	/**
	 * Reads attenuation first and then cutoffFreq; any change to writeToParcel must be mirrored
	 * here.
	 */
	public PESpecAnalyzerConfig(Parcel in)
    {
        this.attenuation = in.readDouble();
        this.cutoffFreq = in.readInt();
    }
    /**
     * 衰减
     */
    public double attenuation;
    /**
     * 截至频率
     */
    public int cutoffFreq;

    /**
     * Leaves attenuation at 0.0 and cutoffFreq at 0.
     */
    public PESpecAnalyzerConfig()
    {
    }

    public double getAttenuation()
    {
        return attenuation;
    }

    public int getCutoffFreq()
    {
        return cutoffFreq;
    }

    public void setAttenuation(double atten)
    {
        this.attenuation = atten;
    }

    public void setCutoffFreq(int fre)
    {
        this.cutoffFreq = fre;
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Writes the double before the int, the order the Parcel constructor expects.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeDouble(this.attenuation);
        dest.writeInt(this.cutoffFreq);
    }
}
