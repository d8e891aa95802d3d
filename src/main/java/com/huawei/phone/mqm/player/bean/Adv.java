/*
 * Holds a picture ad's image URL and content key, built from an AdvItem by generatePictureAdv and
 * passed between components as a Parcelable. writeToParcel and CREATOR must handle the two strings
 * in the same order.
 */
package com.huawei.phone.mqm.player.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.ott.model.adv.node.AdvItem;

/** A picture ad shown over the player: its image URL and the content key its display is reported with. */
public class Adv implements Parcelable {

    private String url;
    private String advContentKey;

    /**
     * Copies only the URL and content key; nothing else from the AdvItem is kept.
     */
    public static Adv generatePictureAdv(AdvItem advItem) {
        Adv adv = new Adv();
        adv.url = advItem.getAdvUrl();
        adv.advContentKey = advItem.getAdvContentKey();
        return adv;
    }

    public String getUrl() {
        return url;
    }

    public String getAdvContentKey() {
        return advContentKey;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written url first, then advContentKey, the order createFromParcel reads them back;
        // changing one side alone swaps the values.
        dest.writeString(url);
        dest.writeString(advContentKey);
    }

    public static final Creator<Adv> CREATOR = new Creator<Adv>() {
        @Override
        public Adv createFromParcel(Parcel source) {
            Adv adv = new Adv();
            adv.url = source.readString();
            adv.advContentKey = source.readString();
            return adv;
        }

        @Override
        public Adv[] newArray(int size) {
            return new Adv[size];
        }
    };
}
