// Stand-in for the media library's CronetDataSource (not served): HTTP over a Cronet engine.
package com.google.android.exoplayer2.ext.cronet;

import com.google.android.exoplayer2.upstream.DataSource;
import java.util.concurrent.Executor;
import org.chromium.net.CronetEngine;

public final class CronetDataSource {
    public static final class Factory implements DataSource.Factory {
        public Factory(CronetEngine engine, Executor executor) {
        }
    }
}
