// Stand-in for the media library's DownloadHelper (not served): fetches no manifest, so a prepared item has one
// period and no tracks; it builds the DownloadRequest of the item with the app's data.
package com.google.android.exoplayer2.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class DownloadHelper {
    public interface Callback {
        void onPrepared(DownloadHelper helper);

        void onPrepareError(DownloadHelper helper, IOException e);
    }

    private final MediaItem mediaItem;
    private DefaultTrackSelector.Parameters parameters;
    private boolean released;

    private DownloadHelper(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public static DownloadHelper forMediaItem(Context context, MediaItem mediaItem, RenderersFactory renderersFactory, DataSource.Factory dataSourceFactory) {
        return new DownloadHelper(mediaItem);
    }

    /**
     * Loads nothing and never calls onPrepareError, while the library loads the item's manifest
     * first and may report a load error.
     */
    public void prepare(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released) callback.onPrepared(this);
        });
    }

    public Object getManifest() {
        return null;
    }

    public int getPeriodCount() {
        return 1;
    }

    public Tracks getTracks(int periodIndex) {
        return new Tracks(Collections.emptyList());
    }

    public MappingTrackSelector.MappedTrackInfo getMappedTrackInfo(int periodIndex) {
        return new MappingTrackSelector.MappedTrackInfo(new int[0], new TrackGroupArray[0]);
    }

    public List<ExoTrackSelection> getTrackSelections(int periodIndex, int rendererIndex) {
        return Collections.emptyList();
    }

    public void replaceTrackSelections(int periodIndex, DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Leaves out the item's cache key, MIME type and the stream keys of the selected tracks, all
     * of which the library's request carries.
     */
    public DownloadRequest getDownloadRequest(String id, byte[] data) {
        return new DownloadRequest.Builder(id, mediaItem.uri).setData(data).build();
    }

    public void release() {
        released = true;
    }
}
