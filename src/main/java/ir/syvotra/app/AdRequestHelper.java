/*
 * Helpers for the IMA ad flow. They build an AdsRequest from a media DataSpec, turn ad cue points
 * given in seconds into a sorted array of microsecond offsets, and return the main Looper.
 */
package ir.syvotra.app;

import android.os.Looper;

import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSchemeDataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;

import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.util.Arrays;
import java.util.List;

public abstract class AdRequestHelper {
    /**
     * Throws unless marker is a non-null ImaAdsFactory; the cast result itself is discarded.
     */
    public static AdsRequest buildAdsRequest(SdkMarker marker, DataSpec spec) {
        ((ImaAdsFactory) marker).getClass();
        AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
        // A data: URI carries the ad response inline, so it is read fully and set as UTF-8
        // response text; any other scheme is passed on as the ad tag URL.
        if ("data".equals(spec.uri.getScheme())) {
            DataSchemeDataSource source = new DataSchemeDataSource();
            try {
                source.open(spec);
                request.setAdsResponse(
                        Util.fromUtf8Bytes(DataSourceUtil.readToEnd(source)));
            } finally {
                // Closing in finally releases the source even when opening or reading throws.
                source.close();
            }
        } else {
            request.setAdTagUrl(spec.uri.toString());
        }
        return request;
    }

    /**
     * Empty input gives {0}. Example: [10.5, -1, 0] gives length 3. 10.5 becomes 10500000 at index
     * 0 and 0 becomes 0 at index 1. -1 puts Long.MIN_VALUE in the last slot. Only the first two
     * slots are sorted, giving [0, 10500000, MIN_VALUE].
     */
    public static long[] toSortedOffsetsMicros(List cuePoints) {
        if (cuePoints.isEmpty()) {
            return new long[]{0L};
        }
        int cuePointCount = cuePoints.size();
        long[] result = new long[cuePointCount];
        int index = 0;
        for (int i = 0; i < cuePointCount; i++) {
            double time = ((Float) cuePoints.get(i)).floatValue();
            // -1 marks a post-roll cue point, stored at the end
            if (time == -1.0) {
                result[cuePointCount - 1] = Long.MIN_VALUE;
            } else {
                result[index] = (long) Math.round(time * 1000000.0d);
                index++;
            }
        }
        Arrays.sort(result, 0, index);
        return result;
    }

    public static Looper mainLooper() {
        return Looper.getMainLooper();
    }
}
