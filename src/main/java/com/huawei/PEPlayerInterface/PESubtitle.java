package com.huawei.PEPlayerInterface;

import java.io.Serializable;

/**
 * One subtitle the PE player delivers: text, or a PNG image (subType 1), with its layout and the
 * time span it is shown in. Serializable so it can pass to the client through a RemoteParameter.
 */
public class PESubtitle implements Serializable {
    private int startFlag;
    private int subType;
    private String subtitle;
    private String imageData;
    private long startTS;
    private long endTS;
    private float x;
    private float y;
    private float displayWidth;
    private float displayHeight;
    private int disPlayWhByPer;
    private int disPlayPosByPer;
    private float fontSize;
    private float bold;
    private float italic;
    private int underline;
    private int horAlign;
    private int verAlign;
    private float marginLeft;
    private float marginTop;

    /** Above 0 on the marker that starts a new batch of subtitles. */
    public int getStartFlag() {
        return startFlag;
    }

    public int getSubType() {
        return subType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageData() {
        return imageData;
    }

    public long getStartTS() {
        return startTS;
    }

    public long getEndTS() {
        return endTS;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getDisplayWidth() {
        return displayWidth;
    }

    public float getDisplayHeight() {
        return displayHeight;
    }

    public int getDisPlayWhByPer() {
        return disPlayWhByPer;
    }

    public int getDisPlayPosByPer() {
        return disPlayPosByPer;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getBold() {
        return bold;
    }

    public float getItalic() {
        return italic;
    }

    public int getUnderline() {
        return underline;
    }

    public int getHorAlign() {
        return horAlign;
    }

    public int getVerAlign() {
        return verAlign;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    /** Every field but the image data, for logging. */
    public String toStringNoImage() {
        return "PESubtitle{subType=" + subType + ", subtitle=" + subtitle + ", startTS=" + startTS
                + ", endTS=" + endTS + ", x=" + x + ", y=" + y + ", displayWidth=" + displayWidth
                + ", displayHeight=" + displayHeight + ", fontSize=" + fontSize + ", horAlign=" + horAlign
                + ", verAlign=" + verAlign + "}";
    }
}
