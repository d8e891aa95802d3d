// Stand-in for the media library's DownloadRequest (not served): id, uri, cache key and the app's data.
package com.google.android.exoplayer2.offline;

import android.net.Uri;
import com.google.android.exoplayer2.MediaItem;

public final class DownloadRequest {
    public final String id;
    public final Uri uri;
    public final String customCacheKey;
    public final byte[] data;

    private DownloadRequest(String id, Uri uri, String customCacheKey, byte[] data) {
        this.id = id;
        this.uri = uri;
        this.customCacheKey = customCacheKey;
        this.data = data;
    }

    /**
     * Gives only the uri, while the library's item also carries the id as media id, the cache key
     * and the MIME type.
     */
    public MediaItem toMediaItem() {
        return MediaItem.fromUri(uri);
    }

    public static final class Builder {
        private final String id;
        private final Uri uri;
        private String customCacheKey;
        private byte[] data = new byte[0];

        public Builder(String id, Uri uri) {
            this.id = id;
            this.uri = uri;
        }

        public Builder setCustomCacheKey(String customCacheKey) {
            this.customCacheKey = customCacheKey;
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data == null ? new byte[0] : data;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(id, uri, customCacheKey, data);
        }
    }
}
