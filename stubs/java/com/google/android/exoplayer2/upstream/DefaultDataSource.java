// Stand-in for the media library's DefaultDataSource (not served): local and upstream sources behind one factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource {
    public static final class Factory implements DataSource.Factory {
        public final DataSource.Factory upstream;

        public Factory(Context context, DataSource.Factory upstream) {
            this.upstream = upstream;
        }
    }
}
