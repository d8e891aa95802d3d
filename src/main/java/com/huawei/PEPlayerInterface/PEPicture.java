/*
 * Holds a captured picture as raw pixel bytes with a size, pixel format, width and height, and
 * carries it through an Android Parcel. getPixel and setPixel copy the byte array, so callers do
 * not share the stored array through them; size is stored separately and is not derived from the
 * array length here.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture information data structure
 * 图片信息数据结构
 */
public class PEPicture implements Parcelable {
    public byte[] pixel;

    public int size;

    public int pixFormat;

    public int width;

    public int height;

    public PEPicture() {
        // empty
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public int getPixFormat() {
        return pixFormat;
    }

    public byte[] getPixel() {
        // A missing pixel array is returned as an empty array, so this getter never returns null.
        if (pixel == null) {
            return new byte[0];
        }
        return pixel.clone();
    }

    public int getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPixFormat(int pixFormat) {
        this.pixFormat = pixFormat;
    }

    public void setPixel(byte[] pixel) {
        // A null argument is ignored and keeps whatever array was set before.
        if (pixel != null) {
            this.pixel = pixel.clone();
        }
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the byte array with its type and handles null, which lets the
        // constructor restore it with readValue and a cast; the four ints follow in a fixed order.
        dest.writeValue(this.pixel);
        dest.writeInt(this.size);
        dest.writeInt(this.pixFormat);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public PEPicture(Parcel source) {
        this.pixel = (byte[]) source.readValue(Byte.class.getClassLoader());
        this.size = source.readInt();
        this.pixFormat = source.readInt();
        this.width = source.readInt();
        this.height = source.readInt();
    }

    public static final Creator<PEPicture> CREATOR = new Creator<PEPicture>() {
        @Override
        public PEPicture createFromParcel(Parcel source) {
            return new PEPicture(source);
        }

        @Override
        public PEPicture[] newArray(int size) {
            return new PEPicture[size];
        }
    };
}
