/*
 * When run, builds a direct-ad request from the placement id, options and extras and hands it to
 * the shared ad cache repository. Options are resolved at run time, and null options fall back to
 * a default SyvotraAdRequestOptions.
 */
package ir.syvotra.app;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.syvotra.app.models.AdTypeEnum;
import ir.syvotra.app.models.CacheTypeEnum;
import ir.syvotra.app.models.SdkPlatformEnum;

import java.util.HashMap;

/**
 * Executes request for ad using provided parameters
 */
public final class AdRequestRunnable implements Runnable {

  public final SyvotraAdRequestOptions options;
  public final SyvotraAdRequestListener listener;
  public final String placementId;
  public final HashMap extras;
  public final Context context;

  /**
   * @param options ad options
   * @param listener listener for the ad loading
   * @param placementId the id of the ad placement
   * @param extras request extras
   */
  public AdRequestRunnable(
      @Nullable final SyvotraAdRequestOptions options,
      @NonNull final SyvotraAdRequestListener listener,
      @NonNull final String placementId,
      @Nullable final HashMap extras,
      @NonNull final Context context
  ) {
    this.options = options;
    this.listener = listener;
    this.placementId = placementId;
    this.extras = extras;
    this.context = context;
  }

  @Override
  public void run() {
    // With null options, the cache type and SDK platform come from a freshly built
    // SyvotraAdRequestOptions instead of the caller's values.
    final SyvotraAdRequestOptions cropOptions = options == null ? new SyvotraAdRequestOptions() : options;
    final String zoneId = placementId;
    // The ad type is fixed, so this runnable only ever requests direct ads, whatever the options
    // say.
    final AdTypeEnum adType = AdTypeEnum.DIRECT_AD;
    final CacheTypeEnum cacheType = cropOptions.getCacheType();
    final SdkPlatformEnum sdkPlatform = cropOptions.getSdkPlatform();
    // The placement id is used directly as the zone id. The listener and extras are passed through
    // unchanged.
    AdRequest request = new AdRequest(zoneId, adType, listener, cacheType, sdkPlatform, null, extras);
    // The repository is fetched through the stored context each time the runnable runs.
    AdCacheRepository.getInstance(context).applyRequest(request, 1);
  }
}
