/*
 * Describes how text is to be drawn as an Android Parcelable. A style holds a font name and path,
 * a size, two ARGB colors, width and height scales, int flags for italic, bold, underline and
 * strikeout, and float roll, stroke and shadow. Both non-Parcel constructors start from the same
 * defaults, and the three-argument one also takes the name, path and size. writeToParcel and the
 * Parcel constructor share one fixed mixed sequence of strings, ints and floats, so both the types
 * and the order must match on each side.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

public class PEFontStyle implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild a style through the Parcel constructor. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<PEFontStyle> CREATOR = new Creator<PEFontStyle>() {
        public PEFontStyle createFromParcel(Parcel source) {
            return new PEFontStyle(source);
        }

        public PEFontStyle[] newArray(int size) {
            return new PEFontStyle[size];
        }
    };
    /**
     * 字体（包括格式），如“华文宋体.ttf”
     */
    public String fontName;
    /**
     * 字体路径（包含字体名称，如：/tmp/华文宋体.ttf）
     */
    public String fontPath;
    /**
     * 字体大小
     */
    public int fontSize;

    /**
     * 背景颜色，格式为0xAARRGGBB
     */
    public int backgroundColor;
    /**
     * 字体颜色，格式为0xAARRGGBB
     */
    public int foregroundColor;
    /**
     * 字体宽度放大倍数
     */
    public float scaleX;
    /**
     * 字体高度放大倍数
     */
    public float scaleY;
    /**
     * 0: 非斜体,1:斜体
     */
    public int italic;
    /**
     * 字体相对baseline的上下偏移 ，单位文本格。
     */
    public float roll;
    /**
     * 0:非粗体，1：粗体
     */
    public int bold;
    /**
     * 0: 非下划线,1:下划线
     */
    public int underline;
    /**
     * 0: 非删除线,1:删除线
     */
    public int strikeout;
    /**
     * 字体描边粗细,0:不描边
     */
    public float stroke;
    /**
     * 字体阴影,0:无阴影
     */
    public float shadow;

    /**
     * Defaults are size 16, background 0 (fully transparent in the 0xAARRGGBB layout) and
     * foreground -1, which is 0xFFFFFFFF, opaque white. Scales of 1.0 leave glyph size unchanged.
     * Stroke and shadow default to 1.0, not 0, so by the field notes both start enabled. fontName
     * and fontPath stay null.
     */
    public PEFontStyle() {
        this.fontSize = 16;
        this.backgroundColor = 0;
        this.foregroundColor = -1;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.italic = 0;
        this.roll = 0.0F;
        this.bold = 0;
        this.underline = 0;
        this.strikeout = 0;
        this.stroke = 1.0F;
        this.shadow = 1.0F;
    }

    /**
     * Applies the same defaults as the no-argument constructor except fontSize, which comes from
     * the caller. Name and path are stored as given, with no check that they agree or that the
     * file exists.
     */
    public PEFontStyle(String fontName, String fontPath, int fontSize) {
        this.backgroundColor = 0;
        this.foregroundColor = -1;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.italic = 0;
        this.roll = 0.0F;
        this.bold = 0;
        this.underline = 0;
        this.strikeout = 0;
        this.stroke = 1.0F;
        this.shadow = 1.0F;
        this.fontName = fontName;
        this.fontPath = fontPath;
        this.fontSize = fontSize;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getBold() {
        return this.bold;
    }

    public String getFontName() {
        return this.fontName;
    }

    public String getFontPath() {
        return this.fontPath;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public int getForegroundColor() {
        return this.foregroundColor;
    }

    public int getItalic() {
        return this.italic;
    }

    public float getRoll() {
        return this.roll;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getShadow() {
        return this.shadow;
    }

    public int getStrikeout() {
        return this.strikeout;
    }

    public float getStroke() {
        return this.stroke;
    }

    public int getUnderline() {
        return this.underline;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setItalic(int italic) {
        this.italic = italic;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setShadow(float shadow) {
        this.shadow = shadow;
    }

    public void setStrikeout(int strikeout) {
        this.strikeout = strikeout;
    }

    public void setStroke(float stroke) {
        this.stroke = stroke;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
    }

    /**
     * Returns 0 because no file descriptors are flattened.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence is two strings, three ints (size and both colors), two floats (the scales), int
     * italic, float roll, three ints (bold, underline, strikeout), and two floats (stroke,
     * shadow). Parcel stores no type tags, so reading an int where a float was written would
     * misread the value instead of failing. Keep this list and the Parcel constructor in step.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fontName);
        dest.writeString(this.fontPath);
        dest.writeInt(this.fontSize);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.foregroundColor);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
        dest.writeInt(this.italic);
        dest.writeFloat(this.roll);
        dest.writeInt(this.bold);
        dest.writeInt(this.underline);
        dest.writeInt(this.strikeout);
        dest.writeFloat(this.stroke);
        dest.writeFloat(this.shadow);
    }

    /**
     * Every one of the fourteen fields is read below, so these default assignments are all
     * overwritten. They only give the object the same starting state as the other constructors.
     */
    public PEFontStyle(Parcel source) {
        this.fontSize = 16;
        this.backgroundColor = 0;
        this.foregroundColor = -1;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.italic = 0;
        this.roll = 0.0F;
        this.bold = 0;
        this.underline = 0;
        this.strikeout = 0;
        this.stroke = 1.0F;
        this.shadow = 1.0F;
        // Reads follow writeToParcel's order exactly, strings first and stroke and shadow last.
        this.fontName = source.readString();
        this.fontPath = source.readString();
        this.fontSize = source.readInt();
        this.backgroundColor = source.readInt();
        this.foregroundColor = source.readInt();
        this.scaleX = source.readFloat();
        this.scaleY = source.readFloat();
        this.italic = source.readInt();
        this.roll = source.readFloat();
        this.bold = source.readInt();
        this.underline = source.readInt();
        this.strikeout = source.readInt();
        this.stroke = source.readFloat();
        this.shadow = source.readFloat();
    }
}
