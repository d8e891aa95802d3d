/*
 * Describes an audio format as four ints (mode, sampling frequency, channel, bits per sample) with
 * plain getters and setters, and moves it through an Android Parcel. Setters store values
 * unchecked, so zero or negative numbers pass through as given. writeToParcel and the Parcel
 * constructor form a positional pair that CREATOR uses to rebuild an object on the receiving side.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Audio format information data structure
 * 音频格式信息数据结构
 */
public class PEAudioFormat implements Parcelable {
    public int mode;

    public int samplingFreq;

    public int channel;

    public int bitsPerSample;

    public PEAudioFormat() {
        //empty
    }

    @Override public int describeContents() {
        return 0;
    }

    public int getBitsPerSample() {
        return bitsPerSample;
    }

    public int getChannel() {
        return channel;
    }

    public int getMode() {
        return mode;
    }

    public int getSamplingFreq() {
        return samplingFreq;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSamplingFreq(int samplingFreq) {
        this.samplingFreq = samplingFreq;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The order mode, samplingFreq, channel, bitsPerSample is the wire layout, so a new field
        // must be appended here and in the constructor at the same position.
        dest.writeInt(this.mode);
        dest.writeInt(this.samplingFreq);
        dest.writeInt(this.channel);
        dest.writeInt(this.bitsPerSample);
    }

    public PEAudioFormat(Parcel source) {
        this.mode = source.readInt();
        this.samplingFreq = source.readInt();
        this.channel = source.readInt();
        this.bitsPerSample = source.readInt();
    }

    public static final Creator<PEAudioFormat> CREATOR = new Creator<PEAudioFormat>() {
        @Override public PEAudioFormat createFromParcel(Parcel source) {
            return new PEAudioFormat(source);
        }

        @Override public PEAudioFormat[] newArray(int size) {
            return new PEAudioFormat[size];
        }
    };
}
