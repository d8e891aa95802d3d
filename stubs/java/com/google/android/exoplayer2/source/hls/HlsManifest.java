// Stand-in for the media library's HlsManifest (not served): an HLS stream's media playlist.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public final class HlsManifest {
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
