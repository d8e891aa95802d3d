// Stand-in for the media library's HlsMediaPlaylist (not served): its length.
package com.google.android.exoplayer2.source.hls.playlist;

public final class HlsMediaPlaylist {
    public final long durationUs;

    public HlsMediaPlaylist(long durationUs) {
        this.durationUs = durationUs;
    }
}
