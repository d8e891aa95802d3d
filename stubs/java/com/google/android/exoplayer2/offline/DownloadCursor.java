// Stand-in for the media library's DownloadCursor (not served): walks a list of downloads.
package com.google.android.exoplayer2.offline;

import java.io.Closeable;

public interface DownloadCursor extends Closeable {
    Download getDownload();

    int getCount();

    int getPosition();

    boolean moveToPosition(int position);

    @Override
    void close();

    default boolean moveToNext() {
        return moveToPosition(getPosition() + 1);
    }

    default boolean isLast() {
        return getPosition() == getCount() - 1;
    }
}
