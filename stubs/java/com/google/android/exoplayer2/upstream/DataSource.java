// Stand-in for the media library's DataSource (not served): nothing is read over the network.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
