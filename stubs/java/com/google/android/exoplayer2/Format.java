// Stand-in for the media player library's Format (not served): the fields the app reads.
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;
    public final int bitrate;
    public final String sampleMimeType;
    public final int height;

    public Format(int bitrate, String sampleMimeType, int height) {
        this.bitrate = bitrate;
        this.sampleMimeType = sampleMimeType;
        this.height = height;
    }
}
