// Stand-in for the media library's DefaultHttpDataSource (not served): the plain HTTP source factory.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {
    public static final class Factory implements DataSource.Factory {
    }
}
