// Stand-in for the media library's Tracks (not served): the track groups of a period.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroup;
import java.util.List;

public final class Tracks {
    private final List<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = groups;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public static final class Group {
        public final TrackGroup mediaTrackGroup;

        public Group(TrackGroup mediaTrackGroup) {
            this.mediaTrackGroup = mediaTrackGroup;
        }

        public int getType() {
            return mediaTrackGroup.type;
        }
    }
}
