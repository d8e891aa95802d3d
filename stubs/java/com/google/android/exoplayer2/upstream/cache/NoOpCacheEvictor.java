// Stand-in for the media library's NoOpCacheEvictor (not served): drops nothing.
package com.google.android.exoplayer2.upstream.cache;

public final class NoOpCacheEvictor implements CacheEvictor {
}
