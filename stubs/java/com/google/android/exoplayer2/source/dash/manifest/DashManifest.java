// Stand-in for the media library's DashManifest (not served): its length.
package com.google.android.exoplayer2.source.dash.manifest;

public final class DashManifest {
    public final long durationMs;

    public DashManifest(long durationMs) {
        this.durationMs = durationMs;
    }
}
