// Stand-in for the media player library's ExoTrackSelection (not served): only its factory type.
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    com.google.android.exoplayer2.Format getFormat(int index);

    interface Factory {
    }
}
