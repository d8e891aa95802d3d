/*
 * Helpers that fill ad views: they set text, load an image URL into an ImageView, or fetch a
 * bitmap for a callback. Image loading checks at run time whether Glide is present and uses it,
 * falls back to Picasso, and does nothing if neither is available. On API 23 and lower, views that
 * are not compact take their bitmap from the shared bitmapCache instead.
 */
package ir.syvotra.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * UI utility methods for ImageView and TextView operations.
 */
public abstract class UiUtils {

    /**
     * One cache shared by every caller in the process.
     */
    public static final BitmapCache bitmapCache = new BitmapCache();

    /**
     * Safely set text on TextView with null safety.
     */
    public static void setTextSafely(View view, String text) {
        // A null view is skipped. A non-null view must be a TextView or the cast throws. Null text
        // is shown as "".
        if (view != null) {
            String safeText = text == null ? "" : text;
            ((TextView) view).setText(safeText);
        }
    }

    /**
     * Load image into ImageView using available image library (Glide or Picasso).
     */
    public static void loadImage(ImageView imageView, String imageUrl, Drawable placeholder, boolean compact) {
        // Returns silently when there is no view or the URL is null or empty.
        if (imageView == null || imageUrl == null || imageUrl.isEmpty()) {
            return;
        }

        if (SyvotraUtils.isClassAvailable("com.bumptech.glide.Glide")) {
            Logger.writeLog(false, Log.DEBUG, Logger.buildTag("NativeUtils"), "loadWidthGlide: " + imageUrl, null);
            // Use cache for older API versions
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && !compact) {
                // The bitmap is taken straight from the shared cache and set on the view, with no
                // placeholder.
                imageView.setImageBitmap(bitmapCache.get(imageUrl));
            } else {
                // Glide gets the application context, so the request follows the application's
                // lifecycle rather than the view's activity. RESOURCE caches the decoded result on
                // disk.
                Glide.with(imageView.getContext().getApplicationContext())
                        .load(imageUrl)
                        .placeholder(placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageView);
            }
        } else if (SyvotraUtils.isClassAvailable("com.squareup.picasso.Picasso")) {
            Logger.writeLog(false, Log.DEBUG, Logger.buildTag("NativeUtils"), "loadWidthPicasso: " + imageUrl, null);
            // Use cache for older API versions
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M && !compact) {
                imageView.setImageBitmap(bitmapCache.get(imageUrl));
            } else {
                RequestCreator request = Picasso.get()
                        .load(imageUrl);
                // The placeholder is applied only when one is given.
                if (placeholder != null) {
                    request.placeholder(placeholder);
                }
                request.into(imageView);
            }
        }
    }

    /**
     * Load bitmap using available image library and pass it to the callback.
     */
    public static void loadBitmap(Context context, String imageUrl, AdCallbackMarker callback) {
        // Delivers the bitmap through the target wrappers, which get the URL and the callback. If
        // neither Glide nor Picasso is present, nothing is loaded and the callback is never
        // called.
        if (SyvotraUtils.isClassAvailable("com.bumptech.glide.Glide")) {
            Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .into(new BitmapTarget(imageUrl, callback));
        } else if (SyvotraUtils.isClassAvailable("com.squareup.picasso.Picasso")) {
            Picasso.get()
                    .load(imageUrl)
                    .into(new BitmapLoadTarget(imageUrl, callback));
        }
    }
}
