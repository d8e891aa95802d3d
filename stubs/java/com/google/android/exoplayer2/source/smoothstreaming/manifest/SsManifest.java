// Stand-in for the media library's SsManifest (not served): its length.
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

public final class SsManifest {
    public final long durationUs;

    public SsManifest(long durationUs) {
        this.durationUs = durationUs;
    }
}
