package com.huawei.PEPlayerInterface;

/**
 * One subtitle (text, or a base64 PNG in imageData) the playback engine hands out, with where and how to draw it.
 */
public class PESubtitle {

    public int subType;
    public String subtitle;
    public String imageData;
    public long startTS;
    public long endTS;
    public int startFlag;
    public int x;
    public int y;
    public int displayWidth;
    public int displayHeight;
    public int fontSize;
    public int bold;
    public int italic;
    public int underline;
    public int horAlign;
    public int verAlign;
    public int marginLeft;
    public int marginTop;
    public float disPlayPosByPer;
    public float disPlayWhByPer;

    public int getSubType() { return subType; }
    public String getSubtitle() { return subtitle; }
    public String getImageData() { return imageData; }
    public long getStartTS() { return startTS; }
    public long getEndTS() { return endTS; }
    public int getStartFlag() { return startFlag; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getDisplayWidth() { return displayWidth; }
    public int getDisplayHeight() { return displayHeight; }
    public int getFontSize() { return fontSize; }
    public int getBold() { return bold; }
    public int getItalic() { return italic; }
    public int getUnderline() { return underline; }
    public int getHorAlign() { return horAlign; }
    public int getVerAlign() { return verAlign; }
    public int getMarginLeft() { return marginLeft; }
    public int getMarginTop() { return marginTop; }
    public float getDisPlayPosByPer() { return disPlayPosByPer; }
    public float getDisPlayWhByPer() { return disPlayWhByPer; }

    /** The subtitle's fields, without the picture bytes. */
    public String toStringNoImage() {
        return "PESubtitle{type=" + subType + ", text=" + subtitle + ", x=" + x + ", y=" + y
                + ", w=" + displayWidth + ", h=" + displayHeight + "}";
    }
}
