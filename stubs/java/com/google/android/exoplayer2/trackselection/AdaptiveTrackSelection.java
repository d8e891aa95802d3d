// Stand-in for the media player library's AdaptiveTrackSelection (not served): only its factory.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection {
    public static final class Factory implements ExoTrackSelection.Factory {
    }
}
