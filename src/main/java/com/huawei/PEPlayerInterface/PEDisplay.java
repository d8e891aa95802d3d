/*
 * Holds a display target's pixel format, origin, size and DPI values as an Android Parcelable. The
 * public fields are mirrored by plain getters and setters, and nothing validates them.
 * writeToParcel writes seven ints and the Parcel constructor reads them back in the same order,
 * while CREATOR lets Android rebuild instances. toString gives a short summary of position and
 * size for logging.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

public class PEDisplay implements Parcelable {
    /**
     * This is the framework entry point for unmarshalling. createFromParcel calls the Parcel
     * constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<PEDisplay> CREATOR = new Creator<PEDisplay>() {
        public PEDisplay createFromParcel(Parcel source) {
            return new PEDisplay(source);
        }

        public PEDisplay[] newArray(int size) {
            return new PEDisplay[size];
        }
    };
    /**
     * 终屏像素格式
     */
    public int pixFormat;
    /**
     * X坐标
     */
    public int x;
    /**
     * Y坐标
     */
    public int y;
    /**
     * 终屏宽度
     */
    public int width;
    /**
     * 终屏高度
     */
    public int height;
    /**
     * 水平DPI
     */
    public int horDPI;
    /**
     * 垂直DPI
     */
    public int verDPI;

    /**
     * All seven ints start at 0.
     */
    public PEDisplay() {
    }

    public int getHeight() {
        return this.height;
    }

    public int getHorDPI() {
        return this.horDPI;
    }

    public int getPixFormat() {
        return this.pixFormat;
    }

    public int getVerDPI() {
        return this.verDPI;
    }

    public int getWidth() {
        return this.width;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHorDPI(int horDPI) {
        this.horDPI = horDPI;
    }

    public void setPixFormat(int pixFormat) {
        this.pixFormat = pixFormat;
    }

    public void setVerDPI(int verDPI) {
        this.verDPI = verDPI;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * Returns 0 because no file descriptors are flattened.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reports only x, y, width and height, leaving out pixFormat and both DPI values. For x=10,
     * y=20, width=1920 and height=1080 it yields "PEDisplay x,y:10x20 widXheight:1920 X 1080".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PEDisplay x,y:");
        builder.append(this.x);
        builder.append("x");
        builder.append(this.y);
        builder.append(" widXheight:");
        builder.append(this.width);
        builder.append(" X ");
        builder.append(this.height);
        return builder.toString();
    }

    /**
     * The order is pixFormat, x, y, width, height, horDPI, verDPI. The Parcel constructor relies
     * on this exact sequence because the seven ints carry no labels.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pixFormat);
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.horDPI);
        dest.writeInt(this.verDPI);
    }

    /**
     * Mirrors writeToParcel read for read. Swapping any two reads, such as width and height, would
     * still succeed but would transpose the values.
     */
    public PEDisplay(Parcel source) {
        this.pixFormat = source.readInt();
        this.x = source.readInt();
        this.y = source.readInt();
        this.width = source.readInt();
        this.height = source.readInt();
        this.horDPI = source.readInt();
        this.verDPI = source.readInt();
    }
}
