package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频帧数据
 */
public class PEVideoFrame implements Parcelable {
    /**
     * 像素数据
     */
    public byte[] pixel;

    /**
     * 数据长度
     */
    public int size;

    /**
     * 数据格式
     */
    public int pixFormat;

    /**
     * 视频帧数据宽度，单位为像素
     */
    public int width;

    /**
     * 视频帧数据高度，单位为像素
     */
    public int height;

    /**
     * 构造函数
     */
    public PEVideoFrame() {

    }

    /**
     * 获取 视频帧数据高度，单位为像素
     *
     * @return int 视频帧数据高度，单位为像素
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取 数据格式
     *
     * @return int 数据格式
     */
    public int getPixFormat() {
        return pixFormat;
    }

    /**
     * 获取 像素数据
     *
     * @return byte[] 像素数据，不返回null，不存在时为空数组
     */
    public byte[] getPixel() {
        // Returns a copy, so callers cannot change the frame's buffer through it. A null buffer
        // gives an empty array, so callers need no null check.
        if (pixel == null) {
            return new byte[0];
        }
        return pixel.clone();
    }

    /**
     * 获取 数据长度
     *
     * @return int 数据长度
     */
    public int getSize() {
        return size;
    }

    /**
     * 获取 视频帧数据宽度，单位为像素
     *
     * @return int 视频帧数据宽度，单位为像素
     */
    public int getWidth() {
        return width;
    }

    /**
     * 写入 视频帧数据高度，单位为像素
     *
     * @param height 视频帧数据高度，单位为像素
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 写入 数据格式
     *
     * @param pixFormat 数据格式
     */
    public void setPixFormat(int pixFormat) {
        this.pixFormat = pixFormat;
    }

    /**
     * 写入 像素数据
     *
     * @param pixel 像素数据， 不接受null，不做任何操作
     */
    public void setPixel(byte[] pixel) {
        // A null argument leaves the current buffer in place, so this setter can never clear
        // pixel. The stored copy does not follow later changes to the caller's array.
        if (pixel != null) {
            this.pixel = pixel.clone();
        }
    }

    /**
     * 写入 数据长度
     *
     * @param size 数据长度
     */
    public void setSize(int size) {
        // size is stored on its own and is never checked against pixel.length.
        this.size = size;
    }

    /**
     * 写入 视频帧数据宽度，单位为像素
     *
     * @param width 视频帧数据宽度，单位为像素
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public static final Creator<PEVideoFrame> CREATOR = new Creator<PEVideoFrame>() {
        public PEVideoFrame createFromParcel(Parcel in) {
            return new PEVideoFrame(in);
        }

        public PEVideoFrame[] newArray(int size) {
            return new PEVideoFrame[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags the array with its type, so a null pixel comes back as null. The field
        // order here must match the Parcel constructor.
        out.writeValue(this.pixel);
        out.writeInt(this.size);
        out.writeInt(this.pixFormat);
        out.writeInt(this.width);
        out.writeInt(this.height);
    }

    public PEVideoFrame(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Reordering either side shifts every
        // later int.
        this.pixel = (byte[])in.readValue(Byte.class.getClassLoader());
        this.size = in.readInt();
        this.pixFormat = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
    }
}
