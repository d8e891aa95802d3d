// Stand-in for the media player library's MappingTrackSelector (not served): the renderers' track groups, once a player has mapped them.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroupArray;

public abstract class MappingTrackSelector {
    private MappedTrackInfo currentMappedTrackInfo;

    public static final class MappedTrackInfo {
        private final int[] rendererTrackTypes;
        private final TrackGroupArray[] rendererTrackGroups;

        public MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups) {
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
        }

        public int getRendererCount() {
            return rendererTrackTypes.length;
        }

        public int getRendererType(int rendererIndex) {
            return rendererTrackTypes[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }
    }

    /** Null until a player has mapped its tracks; the plain player decodes nothing, so it maps none. */
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    public final void onSelectionActivated(MappedTrackInfo info) {
        currentMappedTrackInfo = info;
    }
}
