/*
 * Thin wrapper over the IMA SDK's ImaSdkFactory that builds video and audio ad display containers
 * and SDK settings. It keeps no state, so both constructors behave the same.
 */
package ir.syvotra.app;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public final class ImaAdsFactory implements SdkMarker {


    public ImaAdsFactory() {
    }

    /**
     * The int argument is ignored.
     */
    public ImaAdsFactory(int variant) {
    }

    /**
     * Uses ImaSdkFactory's static builder, whereas createAdSettings goes through the factory's
     * singleton instance.
     */
    public final AdDisplayContainer createAdDisplayContainer(ViewGroup containerVideo, VideoAdPlayer videoAdapter) {
        return ImaSdkFactory.createAdDisplayContainer(containerVideo, videoAdapter);
    }

    public final ImaSdkSettings createAdSettings() {
        ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
        return imaSdkFactory.createImaSdkSettings();
    }

    public final AdDisplayContainer createAudioAdDisplayContainer(Context context, VideoAdPlayer videoAdapter) {
        return ImaSdkFactory.createAudioAdDisplayContainer(context, videoAdapter);
    }
}
