// Stand-in for the media player library's DefaultTrackSelector (not served): only the members the app calls.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;
import java.util.Arrays;

/**
 * Selects no tracks itself, unlike the library, which maps and selects them when a player
 * prepares.
 */
public class DefaultTrackSelector extends MappingTrackSelector {
    private final ExoTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(Context context, ExoTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    /** The track choices a download or playback is made with. */
    public static final class Parameters {
        public final java.util.List<TrackSelectionOverride> overrides;

        private Parameters(java.util.List<TrackSelectionOverride> overrides) {
            this.overrides = overrides;
        }

        public static final class Builder {
            private final java.util.List<TrackSelectionOverride> overrides = new java.util.ArrayList<>();

            public Builder(Context context) {
            }

            /**
             * Appends, so two overrides for one group both stay, while the library keeps only the
             * last one per group.
             */
            public Builder addOverride(TrackSelectionOverride override) {
                overrides.add(override);
                return this;
            }

            public Parameters build() {
                return new Parameters(overrides);
            }
        }
    }

    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public SelectionOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = tracks.clone();
            this.type = type;
        }

        @Override
        public int hashCode() {
            return 31 * (31 * groupIndex + Arrays.hashCode(tracks)) + type;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof SelectionOverride)) return false;
            SelectionOverride other = (SelectionOverride) o;
            return groupIndex == other.groupIndex && Arrays.equals(tracks, other.tracks) && type == other.type;
        }
    }
}
