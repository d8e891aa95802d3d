// Stand-in for the media library's Cache (not served): the downloaded media kept on disk, by cache key.
package com.google.android.exoplayer2.upstream.cache;

import java.util.Set;

public interface Cache {
    Set<String> getKeys();

    void removeResource(String key);

    long getCacheSpace();
}
