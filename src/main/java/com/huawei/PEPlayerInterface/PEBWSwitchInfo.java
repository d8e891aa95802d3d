/*
 * Records a bandwidth change as the previous and current values and carries them through an
 * Android Parcel; CREATOR rebuilds an instance by reading the two ints back in the order
 * writeToParcel wrote them.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bandwidth switch information data structure
 * 带宽切换信息数据结构
 */
public class PEBWSwitchInfo implements Parcelable {
    public int prevBW;

    public int currBW;

    public PEBWSwitchInfo() {
        //empty
    }

    @Override public int describeContents() {
        return 0;
    }

    public int getCurrBW() {
        return currBW;
    }

    public int getPrevBW() {
        return prevBW;
    }

    public void setCurrBW(int currBW) {
        this.currBW = currBW;
    }

    /**
     * The argument is stored as prevBW, and nothing else is touched.
     */
    public void setPrevBW(int mode) {
        this.prevBW = mode;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // prevBW goes first, then currBW; changing the order on only one side would exchange the
        // two values after unparcelling.
        dest.writeInt(this.prevBW);
        dest.writeInt(this.currBW);
    }

    public PEBWSwitchInfo(Parcel source) {
        this.prevBW = source.readInt();
        this.currBW = source.readInt();
    }

    public static final Creator<PEBWSwitchInfo> CREATOR = new Creator<PEBWSwitchInfo>() {
        @Override public PEBWSwitchInfo createFromParcel(Parcel source) {
            return new PEBWSwitchInfo(source);
        }

        @Override public PEBWSwitchInfo[] newArray(int size) {
            return new PEBWSwitchInfo[size];
        }
    };
}
