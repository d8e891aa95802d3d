/*
 * Stores each Glide-loaded bitmap in the shared UiUtils.bitmapCache under its key, and once the
 * cache snapshot holds exactly two entries, tells the ad callback it is ready and then resets its
 * cache.
 */
package ir.syvotra.app;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends SimpleTarget<Bitmap> {

    public final String cacheKey;
    public final AdCallbackMarker callback;

    public BitmapTarget(String cacheKey, AdCallbackMarker callback) {
        this.cacheKey = cacheKey;
        this.callback = callback;
    }


    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        LruCache cache = UiUtils.bitmapCache;
        cache.put(this.cacheKey, bitmap);
        // The test is for exactly two, so a third distinct key takes the count past two and does
        // not notify again.
        if (cache.snapshot().size() == 2) {
            // The callback must be an AdLoadCallbackImpl at run time, or this cast throws.
            AdLoadCallback loadCallback = (AdLoadCallbackImpl) this.callback;
            loadCallback.notifyReady();
            loadCallback.resetCache();
        }
    }
}
