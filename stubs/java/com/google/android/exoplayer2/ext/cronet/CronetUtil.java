// Stand-in for the media library's Cronet extension (not served): no Cronet provider is on this device.
package com.google.android.exoplayer2.ext.cronet;

import android.content.Context;
import org.chromium.net.CronetEngine;

public final class CronetUtil {
    public static CronetEngine buildCronetEngine(Context context, String userAgent, boolean preferGooglePlayServices) {
        return null;
    }
}
