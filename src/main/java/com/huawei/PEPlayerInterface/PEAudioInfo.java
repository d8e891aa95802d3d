/*
 * Carries audio stream parameters, five int values plus codec and extension strings, as an Android
 * Parcelable so an instance can be written into a Parcel and rebuilt from it. Values live in
 * public fields with matching plain getters and setters, and nothing validates them. writeToParcel
 * and the Parcel constructor share one fixed order, five ints then two strings. CREATOR is the
 * hook Android uses to rebuild instances from that stream.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

public class PEAudioInfo implements Parcelable {
    /**
     * Android's Parcelable contract requires this public static field named CREATOR.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<PEAudioInfo> CREATOR = new Creator<PEAudioInfo>() {
        public PEAudioInfo createFromParcel(Parcel source) {
            return new PEAudioInfo(source);
        }

        public PEAudioInfo[] newArray(int size) {
            return new PEAudioInfo[size];
        }
    };
    /**
     * 声道数
     */
    public int channel;
    /**
     * 采样率
     */
    public int samplingFreq;
    /**
     * 采样精度
     */
    public int bitsPerSample;
    /**
     * 每帧采样数
     */
    public int frameLength;
    /**
     * 码率
     */
    public int bitrate;
    /**
     * 编码格式
     */
    public String codec;
    /**
     * 扩展信息
     */
    public String extInfo;

    /**
     * Leaves every int at 0 and both strings null until setters or direct field writes fill them.
     */
    public PEAudioInfo() {

    }

    public int getBitrate() {
        return this.bitrate;
    }

    public int getBitsPerSample() {
        return this.bitsPerSample;
    }

    public int getChannel() {
        return this.channel;
    }

    public String getCodec() {
        return this.codec;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public int getFrameLength() {
        return this.frameLength;
    }

    public int getSamplingFreq() {
        return this.samplingFreq;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setBitsPerSample(int bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setFrameLength(int frameLength) {
        this.frameLength = frameLength;
    }

    public void setSamplingFreq(int samplingFreq) {
        this.samplingFreq = samplingFreq;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is channel, samplingFreq, bitsPerSample, frameLength, bitrate, codec,
     * extInfo, and flags is ignored. The Parcel constructor must read in the same order, so adding
     * or moving a field means changing both together.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channel);
        dest.writeInt(this.samplingFreq);
        dest.writeInt(this.bitsPerSample);
        dest.writeInt(this.frameLength);
        dest.writeInt(this.bitrate);
        dest.writeString(this.codec);
        dest.writeString(this.extInfo);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Parcel data carries no
     * field names, so a mismatch would silently shift values into the wrong fields instead of
     * failing. A null string that was written comes back as null.
     */
    public PEAudioInfo(Parcel source) {
        this.channel = source.readInt();
        this.samplingFreq = source.readInt();
        this.bitsPerSample = source.readInt();
        this.frameLength = source.readInt();
        this.bitrate = source.readInt();
        this.codec = source.readString();
        this.extInfo = source.readString();
    }
}
