// Stand-in for the media player library's TrackGroup (not served): formats of one group.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class TrackGroup {
    public final int length;
    /** 2 for video, 1 for audio, -1 else, from the first format's MIME type. */
    public final int type;
    private final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
        String mime = formats.length > 0 ? formats[0].sampleMimeType : null;
        this.type = mime == null ? -1 : mime.startsWith("video/") ? 2 : mime.startsWith("audio/") ? 1 : -1;
    }

    public Format getFormat(int index) {
        return formats[index];
    }
}
