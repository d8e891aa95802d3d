// Stand-in for the media library's DownloadIndex (not served): the downloads the manager keeps, by id and by state.
package com.google.android.exoplayer2.offline;

public interface DownloadIndex {
    Download getDownload(String id);

    DownloadCursor getDownloads(int... states);
}
