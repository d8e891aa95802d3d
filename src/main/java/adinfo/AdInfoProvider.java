package adinfo;

import android.content.Context;

import ir.syvotra.app.models.requestModels.userExtraInfo.AdInfo;

/**
 * Reads the device's advertising and app-set ids for the ad SDK (written from its callers). Those
 * ids come from Google Play services, which this build does not bundle, so both answers carry no
 * id and the SDK keeps what it stored before.
 */
public final class AdInfoProvider {
    public static AdInfo getAdvertisingIdInfo(Context context) {
        return new AdInfo();
    }

    public static AdInfo getAppSetIdInfo(Context context) {
        return new AdInfo();
    }
}
