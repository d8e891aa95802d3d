package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频信息
 */
public class PEVideoInfo implements Parcelable {
    /**
     * 画面原始宽度
     */
    public int width;

    /**
     * 画面原始高度
     */
    public int height;

    /**
     * 显示的宽度比例
     */
    public int displayWidthRatio;

    /**
     * 显示的高度比例
     */
    public int displayHeightRatio;

    /**
     * 码率
     */
    public int bitrate;

    /**
     * 编码方式
     */
    public String codec;

    /**
     * 扩展信息
     */
    public String extInfo;

    /**
     * 构造函数
     */
    public PEVideoInfo() {

    }

    /**
     * 获取 码率
     *
     * @return int 码率
     */
    public int getBitrate() {
        return bitrate;
    }

    /**
     * 获取 编码方式
     *
     * @return String 编码方式
     */
    public String getCodec() {
        return codec;
    }

    /**
     * 获取 显示的高度比例
     *
     * @return int 显示的高度比例
     */
    public int getDisplayHeightRatio() {
        return displayHeightRatio;
    }

    /**
     * 获取 显示的宽度比例
     *
     * @return int 显示的宽度比例
     */
    public int getDisplayWidthRatio() {
        return displayWidthRatio;
    }

    /**
     * 获取 扩展信息
     *
     * @return String 扩展信息
     */
    public String getExtInfo() {
        return extInfo;
    }

    /**
     * 获取 画面原始高度
     *
     * @return int 画面原始高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取VMOS编码方式
     * @return String VMOS编码方式
     */
    public String getVmosCodecType(){
        // codec must be non-null, or equals throws NullPointerException. Matching is exact and
        // case-sensitive: "avc" gives H264 and "hevc" gives HEVC. Any other value, including
        // "AVC", gives UVMOS_VIDEO_CODEC_BUTT.
        if (this.codec.equals("avc")){
            return  "UVMOS_VIDEO_CODEC_H264";
        }else if (this.codec.equals("hevc")){
            return  "UVMOS_VIDEO_CODEC_HEVC";
        }else{
            return "UVMOS_VIDEO_CODEC_BUTT";
        }
    }
    /**
     * 获取 画面原始宽度
     *
     * @return int 画面原始宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 写入 码率
     *
     * @param bitrate 码率
     */
    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    /**
     * 写入 编码方式
     *
     * @param codec 编码方式
     */
    public void setCodec(String codec) {
        this.codec = codec;
    }

    /**
     * 写入 显示的高度比例
     *
     * @param displayHeightRatio 显示的高度比例
     */
    public void setDisplayHeightRatio(int displayHeightRatio) {
        this.displayHeightRatio = displayHeightRatio;
    }

    /**
     * 写入 显示的宽度比例
     *
     * @param displayWidthRatio 显示的宽度比例
     */
    public void setDisplayWidthRatio(int displayWidthRatio) {
        this.displayWidthRatio = displayWidthRatio;
    }

    /**
     * 写入 扩展信息
     *
     * @param extInfo 扩展信息
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * 写入 画面原始高度
     *
     * @param height 画面原始高度
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 写入 画面原始宽度
     *
     * @param width 画面原始宽度
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild objects from a Parcel. It must
     * stay public static and keep that name.
     */
    public static final Creator<PEVideoInfo> CREATOR = new Creator<PEVideoInfo>() {
        public PEVideoInfo createFromParcel(Parcel in) {
            return new PEVideoInfo(in);
        }

        public PEVideoInfo[] newArray(int size) {
            return new PEVideoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The layout is five ints followed by two strings. writeString keeps a null codec or
        // extInfo as null on the other side. Any change here needs the same change in the Parcel
        // constructor.
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeInt(this.displayWidthRatio);
        out.writeInt(this.displayHeightRatio);
        out.writeInt(this.bitrate);
        out.writeString(this.codec);
        out.writeString(this.extInfo);
    }

    /**
     * Must read in the same order as writeToParcel. Inserting a field in only one of them
     * misassigns every later value, for example bitrate would land in displayHeightRatio.
     */
    public PEVideoInfo(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.displayWidthRatio = in.readInt();
        this.displayHeightRatio = in.readInt();
        this.bitrate = in.readInt();
        this.codec = in.readString();
        this.extInfo = in.readString();
    }
}
