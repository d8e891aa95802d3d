// Stand-in for the media library's DownloadManager (not served): keeps the download queue and states for real
// (queued, downloading, stopped, completed, removed) but fetches nothing; processDownloads() marks the running ones completed.
package com.google.android.exoplayer2.offline;

import android.content.Context;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public final class DownloadManager {
    public static final int STOP_REASON_NONE = 0;

    /**
     * This stub never calls onInitialized, onRequirementsStateChanged or
     * onWaitingForRequirementsChanged, and it always passes null as finalException; the library
     * sends these and passes the error of a failed download.
     */
    public interface Listener {
        default void onInitialized(DownloadManager downloadManager) {}

        default void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {}

        default void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {}

        default void onDownloadRemoved(DownloadManager downloadManager, Download download) {}

        default void onIdle(DownloadManager downloadManager) {}

        default void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int notMetRequirements) {}

        default void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {}
    }

    private final Map<String, Download> downloads = new LinkedHashMap<>();
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final Cache cache;
    private int maxParallelDownloads = 3;
    private boolean downloadsPaused;

    /**
     * Keeps downloads only in memory and ignores the database, upstream factory and executor,
     * while the library stores downloads in the database and fetches through the factory.
     */
    public DownloadManager(Context context, DatabaseProvider databaseProvider, Cache cache, DataSource.Factory upstreamFactory, Executor executor) {
        this.cache = cache;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public int getMaxParallelDownloads() {
        return maxParallelDownloads;
    }

    public synchronized void setMaxParallelDownloads(int maxParallelDownloads) {
        this.maxParallelDownloads = maxParallelDownloads;
        startQueued();
    }

    public boolean getDownloadsPaused() {
        return downloadsPaused;
    }

    public synchronized List<Download> getCurrentDownloads() {
        List<Download> current = new ArrayList<>();
        for (Download d : downloads.values()) if (d.state != Download.STATE_COMPLETED && d.state != Download.STATE_FAILED) current.add(d);
        return current;
    }

    public DownloadIndex getDownloadIndex() {
        return index;
    }

    public synchronized void addDownload(DownloadRequest request) {
        addDownload(request, STOP_REASON_NONE);
    }

    public synchronized void addDownload(DownloadRequest request, int stopReason) {
        Download old = downloads.get(request.id);
        // A completed download is left as it is, and any other one is replaced with zero progress;
        // the library merges the new request into the existing download and queues it again,
        // completed or not.
        if (old != null && old.state == Download.STATE_COMPLETED) return;
        update(new Download(request, stopReason == STOP_REASON_NONE ? Download.STATE_QUEUED : Download.STATE_STOPPED, stopReason, 0, 0));
        startQueued();
    }

    /**
     * Drops the entry and its cache at once, while the library first moves it to STATE_REMOVING,
     * deletes the data in the background and only then reports the removal.
     */
    public synchronized void removeDownload(String id) {
        Download d = downloads.remove(id);
        if (d == null) return;
        cache.removeResource(d.request.customCacheKey != null ? d.request.customCacheKey : d.request.uri.toString());
        Download removed = new Download(d.request, Download.STATE_REMOVING, d.stopReason, 0, 0);
        for (Listener l : listeners) l.onDownloadRemoved(this, removed);
        startQueued();
    }

    public synchronized void setStopReason(String id, int stopReason) {
        Download d = downloads.get(id);
        if (d == null || d.state == Download.STATE_COMPLETED) return;
        int state = stopReason != STOP_REASON_NONE ? Download.STATE_STOPPED : Download.STATE_QUEUED;
        update(new Download(d.request, state, stopReason, d.getBytesDownloaded(), d.getPercentDownloaded()));
        startQueued();
    }

    public synchronized void pauseDownloads() {
        if (downloadsPaused) return;
        downloadsPaused = true;
        for (Download d : new ArrayList<>(downloads.values()))
            if (d.state == Download.STATE_DOWNLOADING) update(new Download(d.request, Download.STATE_QUEUED, d.stopReason, d.getBytesDownloaded(), d.getPercentDownloaded()));
        for (Listener l : listeners) l.onDownloadsPausedChanged(this, true);
    }

    public synchronized void resumeDownloads() {
        if (!downloadsPaused) return;
        downloadsPaused = false;
        for (Listener l : listeners) l.onDownloadsPausedChanged(this, false);
        startQueued();
    }

    /** Nothing is fetched: each running download is marked completed, and queued ones start in their place. */
    public synchronized void processDownloads() {
        for (Download d : new ArrayList<>(downloads.values()))
            if (d.state == Download.STATE_DOWNLOADING) update(new Download(d.request, Download.STATE_COMPLETED, d.stopReason, d.getBytesDownloaded(), 100f));
        startQueued();
    }

    private void startQueued() {
        if (downloadsPaused) return;
        int running = 0;
        for (Download d : downloads.values()) if (d.state == Download.STATE_DOWNLOADING) running++;
        for (Download d : new ArrayList<>(downloads.values())) {
            if (running >= maxParallelDownloads) break;
            if (d.state == Download.STATE_QUEUED) {
                update(new Download(d.request, Download.STATE_DOWNLOADING, d.stopReason, d.getBytesDownloaded(), d.getPercentDownloaded()));
                running++;
            }
        }
        if (running == 0) for (Listener l : listeners) l.onIdle(this);
    }

    private void update(Download download) {
        downloads.put(download.request.id, download);
        for (Listener l : listeners) l.onDownloadChanged(this, download, null);
    }

    private final DownloadIndex index = new DownloadIndex() {
        @Override
        public Download getDownload(String id) {
            synchronized (DownloadManager.this) {
                return downloads.get(id);
            }
        }

        @Override
        public DownloadCursor getDownloads(int... states) {
            List<Download> list = new ArrayList<>();
            synchronized (DownloadManager.this) {
                for (Download d : downloads.values()) if (states.length == 0 || Arrays.stream(states).anyMatch(s -> s == d.state)) list.add(d);
            }
            return new DownloadCursor() {
                private int position = -1;

                @Override public Download getDownload() { return list.get(position); }

                @Override public int getCount() { return list.size(); }

                @Override public int getPosition() { return position; }

                @Override public boolean moveToPosition(int p) {
                    if (p < -1 || p > list.size()) return false;
                    position = p;
                    return p >= 0 && p < list.size();
                }

                @Override public void close() {}
            };
        }
    };
}
