// Stand-in for the media library's TrackSelectionDialogBuilder (not served): a plain list dialog of the groups' tracks.
package com.google.android.exoplayer2.ui;

import android.app.Dialog;
import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TrackSelectionDialogBuilder {
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides);
    }

    private final Context context;
    private final CharSequence title;
    private final List<Tracks.Group> trackGroups;
    private final DialogCallback callback;
    private int themeResId;

    public TrackSelectionDialogBuilder(Context context, CharSequence title, List<Tracks.Group> trackGroups, DialogCallback callback) {
        this.context = context;
        this.title = title;
        this.trackGroups = trackGroups;
        this.callback = callback;
    }

    public TrackSelectionDialogBuilder setTheme(int themeResId) {
        this.themeResId = themeResId;
        return this;
    }

    public Dialog build() {
        List<TrackGroup> groups = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Tracks.Group g : trackGroups)
            for (int i = 0; i < g.mediaTrackGroup.length; i++) {
                groups.add(g.mediaTrackGroup);
                indices.add(i);
                // Each track is labelled only by its format height plus "p", even audio or text
                // tracks, and only one can be picked; the library's dialog names tracks through a
                // track name provider.
                labels.add(g.mediaTrackGroup.getFormat(i).height + "p");
            }
        int[] checked = {labels.isEmpty() ? -1 : 0};
        return new AlertDialog.Builder(context, themeResId).setTitle(title)
                .setSingleChoiceItems(labels.toArray(new String[0]), checked[0], (d, which) -> checked[0] = which)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    Map<TrackGroup, TrackSelectionOverride> overrides = new HashMap<>();
                    if (checked[0] >= 0) {
                        TrackGroup group = groups.get(checked[0]);
                        overrides.put(group, new TrackSelectionOverride(group, Collections.singletonList(indices.get(checked[0]))));
                    }
                    // isDisabled is always false here, while the library's dialog can report it
                    // when its disable option is shown.
                    callback.onTracksSelected(false, overrides);
                })
                .setNegativeButton(android.R.string.cancel, null).create();
    }
}
