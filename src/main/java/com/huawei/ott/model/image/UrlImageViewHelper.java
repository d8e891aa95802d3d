/*
 * Sets an ImageView's picture from a URL. A cached bitmap is shown at once; otherwise the default
 * resource or nothing is shown and a pool thread downloads and caches the image. The main thread
 * then shows it only if the view's tag still equals that URL. The view tag is the shared state
 * that keeps a recycled view from showing a stale image.
 */
package com.huawei.ott.model.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.huawei.ott.utils.DebugLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a picture from a URL in an ImageView: the default resource (-1: none) at once, then the
 * downloaded picture, kept in a memory cache. A view reused for another URL meanwhile keeps the
 * newer one.
 */
public final class UrlImageViewHelper {

    private static final String TAG = "UrlImageViewHelper";

    /**
     * Sized in bytes by getByteCount, so it holds about 4 MiB of bitmaps, and the least recently
     * used ones are evicted first.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * At most four downloads run at once; more are queued.
     */
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4);

    /**
     * Posts results to the main thread, where ImageView calls must run.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UrlImageViewHelper() {
    }

    public static void setUrlDrawable(final ImageView imageView, final String url, int defaultResource) {
        if (imageView == null) {
            return;
        }
        // The tag is set before anything else, so a download still running for an older URL sees
        // the mismatch and does not overwrite.
        imageView.setTag(url);
        // LruCache rejects null keys, hence the null check.
        Bitmap cached = url == null ? null : CACHE.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        if (defaultResource != -1) {
            imageView.setImageResource(defaultResource);
        } else {
            imageView.setImageDrawable(null);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                // A failed or undecodable download leaves the default picture in place and caches
                // nothing.
                if (bitmap == null) {
                    return;
                }
                CACHE.put(url, bitmap);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been reused for another URL while loading.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each wait at most 15 s.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            DebugLog.printException(TAG, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
