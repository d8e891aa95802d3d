/*
 * Picasso target that stores each loaded bitmap in UiUtils.bitmapCache under its key. Once the
 * cache holds two entries, it tells the load callback that the ad is ready and schedules a
 * refresh. Prepare and failure events are ignored.
 */
package ir.syvotra.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Cache image to bitmapCache
 */
public final class BitmapLoadTarget implements Target {

  public final String cacheKey;
  public final AdCallbackMarker callback;

  public BitmapLoadTarget(@NonNull final String cacheKey, @NonNull final AdCallbackMarker callback) {
    this.cacheKey = cacheKey;
    this.callback = callback;
  }

  @Override
  public void onPrepareLoad(final Drawable placeHolderDrawable) {
    /*no op*/
  }

  @Override
  public void onBitmapFailed(final Exception e, final Drawable errorDrawable) {
    /*no op*/
  }

  @Override
  public void onBitmapLoaded(
      final Bitmap bitmap,
      final Picasso.LoadedFrom from
  ) {

    UiUtils.bitmapCache.put(cacheKey, bitmap);
    // continue once both images are cached
    if (UiUtils.bitmapCache.snapshot().size() == 2) {
      // The callback must be an AdLoadCallbackImpl, or this cast throws ClassCastException.
      AdLoadCallbackImpl cb = (AdLoadCallbackImpl) callback;
      cb.notifyAdLoaded();
      cb.scheduleRefresh();
    }
  }
}
