/*
 * LRU cache from string keys to bitmaps, where each entry is weighed by its byte count in
 * kilobytes.
 */
package ir.syvotra.app;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

/**
 * Bitmap specific data type for cache.
 */
public final class BitmapCache extends LruCache<String, Bitmap> {
    private static final int MAX_IMAGE_CACHE_SIZE = 1024 * 1024 * 4;

    public BitmapCache() {
        super(MAX_IMAGE_CACHE_SIZE);
    }

    @Override
    public final int sizeOf(String key, Bitmap bitmap) {
        // Integer division rounds down. A 100x100 ARGB_8888 bitmap of 40000 bytes weighs 39, and a
        // bitmap under 1024 bytes weighs 0.
        return bitmap.getByteCount() / 1024;
    }
}
