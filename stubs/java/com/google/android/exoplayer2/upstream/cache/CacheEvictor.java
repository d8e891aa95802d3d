// Stand-in for the media library's CacheEvictor (not served): decides what a cache drops.
package com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor {
}
