// Stand-in for the media library's DataSink (not served): where a cache writes what it reads.
package com.google.android.exoplayer2.upstream;

public interface DataSink {
    interface Factory {
    }
}
